/*
 * Shows a beneficiary's name and a flexible row of document entries inside a constraint layout.
 * The init block inflates the layout into this view, looks up three required children and wraps
 * them in a FlexLabelBinding; the setters then work only through binding.label and
 * binding.flexLayout. Each document setter first clears the flex layout, then inflates one
 * BeneficiaryDocumentItemBinding per document and adds its root, so only the latest call's rows
 * remain.
 */
package pl.velvenix.wfppit.ui.common.customviews

import androidx.viewbinding.ViewBindings

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding.BeneficiaryDocumentItemBinding
import app.ui.binding.FlexLabelBinding
import com.google.android.flexbox.FlexboxLayout
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.teldatix.distribute.Document

class BeneficiaryInfoView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Holds the icon, name label and flexbox; it is assigned once in init and never replaced.
     */
    val binding: FlexLabelBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_beneficiary_info, this)

        // Every child view of the layout is required
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // The nullable cast plus elvis throw makes a layout that lacks a required view fail at
        // construction and name the missing resource.
        val beneficiaryIcon = ViewBindings.findChildViewById(this, R.id.beneficiaryIcon) as ImageView?
            ?: throw missingView(R.id.beneficiaryIcon)
        val beneficiaryName = ViewBindings.findChildViewById(this, R.id.beneficiaryName) as TextView?
            ?: throw missingView(R.id.beneficiaryName)
        val flexboxLayout = ViewBindings.findChildViewById(this, R.id.flexboxLayout) as FlexboxLayout?
            ?: throw missingView(R.id.flexboxLayout)
        binding = FlexLabelBinding(beneficiaryIcon, beneficiaryName, flexboxLayout)
    }

    /**
     * The beneficiary's name (Niger's ID form shows the collector so).
     */
    fun setBeneficiary(beneficiary: pl.velvenix.wfppit.domain.model.Beneficiary?) = setBeneficiaryName(beneficiary?.name)

    fun setBeneficiaryName(beneficiaryName: String?) {
        with(binding) {
            // A null, empty or whitespace-only name such as "  " hides the label.
            label.isVisible = beneficiaryName.isNullOrBlank().not()
            label.text = beneficiaryName
        }
    }

    /**
     * Shows exactly one document; a null name is still formatted into the brackets string, but the
     * view stays hidden.
     */
    fun setDocument(number: String?, name: String?) {
        with(binding) {
            flexLayout.removeAllViews()
            // Inflated without a parent; its root is attached to the flex layout below.
            val itemBinding = BeneficiaryDocumentItemBinding.inflate(
                LayoutInflater.from(
                    context
                )
            )
            with(itemBinding) {
                this.documentNumber.text = number
                this.documentNumber.isVisible = number.isNullOrBlank().not()
                this.documentName.text =
                    context.getString(R.string.brackets_placeholder, name)
                this.documentName.isVisible = name.isNullOrBlank().not()
            }
            flexLayout.addView(itemBinding.rootView)
        }
    }

    @SuppressLint("InflateParams")
    @SuppressWarnings("ComplexCondition")
    fun addDocuments(personalId: String?, documents: List<Document?>) {
        with(binding) {
            flexLayout.removeAllViews()
            documents.filterNotNull().forEach {
                // Entries of this type are skipped and get no row.
                if (it.type != "SEARCH_BY_FIELDS") {
                    val itemBinding = BeneficiaryDocumentItemBinding.inflate(
                        LayoutInflater.from(
                            context
                        )
                    )
                    with(itemBinding) {
                        val docNumber = it.value
                        // For a PERSONAL_ID entry the shown name comes from the personalId
                        // argument rather than the document's own name, so a null personalId hides
                        // the name even when the document has one.
                        val docName =
                            if (it.type == "PERSONAL_ID") personalId else it.name
                        // Brackets are applied only to a non-blank name; otherwise the value is
                        // null and the name view is hidden below.
                        val formattedDocName =
                            if (docName.isNullOrBlank()
                                    .not()
                            ) context.getString(R.string.brackets_placeholder, docName) else null

                        this.documentNumber.text = docNumber
                        this.documentName.text = formattedDocName

                        // Unlike setDocument, the number view is shown even when the value is null
                        // or blank.
                        this.documentNumber.isVisible = true
                        this.documentName.isVisible =
                            formattedDocName.isNullOrBlank().not()
                    }
                    flexLayout.addView(itemBinding.rootView)
                }
            }
        }
    }

    /**
     * One number with an optional display name, used by setDocuments.
     */
    data class BeneficiaryInfoDocument(val documentNumber: String, val documentName: String?)

    /**
     * The number's visibility is never set here, so it keeps whatever the inflated item layout
     * declares.
     */
    fun setDocuments(vararg beneficiaryInfoDocuments: BeneficiaryInfoDocument) {
        with(binding) {
            flexLayout.removeAllViews()
            beneficiaryInfoDocuments.forEach {
                val itemBinding = BeneficiaryDocumentItemBinding.inflate(
                    LayoutInflater.from(
                        context
                    )
                )
                with(itemBinding) {
                    this.documentNumber.text = it.documentNumber
                    this.documentName.text =
                        context.getString(R.string.brackets_placeholder, it.documentName)

                    this.documentName.isVisible =
                        it.documentName.isNullOrBlank().not()
                }
                flexLayout.addView(itemBinding.rootView)
            }
        }
    }
}
