package app.security

import java.security.cert.X509Certificate

/**
 * Maps a certificate to another certificate.
 */
fun interface CertificateTransformer {

	/**
	 * The result is nullable, so callers must handle a null certificate.
	 */
	fun transform(certificate: X509Certificate): X509Certificate?
}
