/*
 * Text for a scan screen, in three variants that differ only in type and carry the same four
 * optional text fields. Because the class is sealed, a when over these variants is exhaustive.
 */
package app.clicks

/**
 * Every field defaults to null, so a caller sets only the parts of the text it shows.
 */
sealed class DocumentScanData(
    val title: String? = null,
    val subtitle: String? = null,
    val body: String? = null,
    val footer: String? = null,
) {
    class ScanDocumentData(
        title: String? = null,
        subtitle: String? = null,
        body: String? = null,
        footer: String? = null,
    ): DocumentScanData(title, subtitle, body, footer)

    class ScanLabelData(
        title: String? = null,
        subtitle: String? = null,
        body: String? = null,
        footer: String? = null,
    ): DocumentScanData(title, subtitle, body, footer)

    class ScanResultData(
        title: String? = null,
        subtitle: String? = null,
        body: String? = null,
        footer: String? = null,
    ): DocumentScanData(title, subtitle, body, footer)
}
