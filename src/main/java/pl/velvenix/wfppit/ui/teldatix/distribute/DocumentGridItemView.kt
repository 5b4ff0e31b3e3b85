/*
 * Shows one document choice as a grid tile with an icon, a name and an optional description. The
 * constructor inflates layout_document_grid_item, adds it as a child and wraps its three views in
 * an IconTextBinding. The setters write to those views directly. bindItem instead keeps the
 * Document and picks both the name text and the icon from its type string, reading the session
 * configuration for household-name entries.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import app.ui.binding.IconTextBinding

import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.BeneficiaryIdentificationScanningType
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.VerifyHouseholdName

class DocumentGridItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * The Document last passed to bindItem, or null until bindItem is first called; the setters do
     * not change it.
     */
    var document: Document? = null
    val binding: IconTextBinding

    init {
        // With attachToRoot false, inflate returns the layout's own root, which requireChild
        // searches below; addView then attaches it to this FrameLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_document_grid_item, this, false)
        addView(view)

        // Looks up a child of the inflated layout, failing with the missing view's resource name
        fun requireChild(id: Int): View =
            ViewBindings.findChildViewById(view, id) ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )

        val documentDescription = requireChild(R.id.documentDescription) as TextView
        val documentIcon = requireChild(R.id.documentIcon) as ImageView
        val documentName = requireChild(R.id.documentName) as TextView
        // The three views go in the order description, icon, name, so IconTextBinding's
        // constructor must take them in that order.
        binding = IconTextBinding(
            documentDescription,
            documentIcon,
            documentName,
        )
    }

    fun setIcon(resId: Int) {
        binding.iconView.setImageResource(resId)
    }

    fun setDescription(description: String) {
        // Visibility is forced on every call, so a description view hidden by the layout appears
        // once text is set; nothing in this class hides it again.
        binding.labelText.visibility = VISIBLE
        binding.labelText.text = description
    }

    fun setName(name: String) {
        binding.valueText.text = name
    }

    fun bindItem(item: Document, configuration: SessionConfig) {
        document = item
        // Only HOUSEHOLD_NAME replaces the document's own name; PERSONAL_ID, HOUSEHOLD_ID and any
        // other type, known or not, show item.name.
        binding.valueText.text = when (item.type) {
            "PERSONAL_ID" -> item.name

            "HOUSEHOLD_ID" -> item.name

            "HOUSEHOLD_NAME" -> {
                val identifyByBeneficiaryNameConfiguration: VerifyHouseholdName =
                    configuration.configuration.identifyPICollector.verifyHouseholdName
                // The label falls back from the method's string, to the search's, to entry 3 (the
                // fourth) of document_types, so that array must hold at least four items.
                identifyByBeneficiaryNameConfiguration.verifyMethodStringResID?.let { context.getString(it) }
                    ?: identifyByBeneficiaryNameConfiguration.searchByStringResID?.let { context.getString(it) }
                    ?: resources.getStringArray(R.array.document_types)[3]
            }

            else -> item.name
        }

        // This when has no else branch, so a type not listed keeps whatever icon an earlier
        // bindItem or setIcon left; MULTIPLE_DOCUMENTS reuses the household icon.
        when (item.type) {
            "HOUSEHOLD_ID" -> {
                binding.iconView.setImageResource(R.drawable.ic_household_id)
            }

            "MULTIPLE_DOCUMENTS" -> {
                binding.iconView.setImageResource(R.drawable.ic_household_id)
            }

            "PERSONAL_ID" -> {
                binding.iconView.setImageResource(R.drawable.ic_personal_id)
            }

            "HOUSEHOLD_NAME" -> {
                binding.iconView.setImageResource(
                    when (configuration.configuration.identifyPICollector.verifyHouseholdName.scanningType) {
                        BeneficiaryIdentificationScanningType.CAMERA -> {
                            R.drawable.ic_qr_code_scan
                        }

                        else -> {
                            R.drawable.ic_personal_id
                        }
                    }
                )
            }

            "SEARCH_BY_FIELDS" -> {
                binding.iconView.setImageResource(R.drawable.ic_search_by_fields)
            }
        }
    }
}
