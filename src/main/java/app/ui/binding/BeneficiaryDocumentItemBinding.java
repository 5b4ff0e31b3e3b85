/*
 * Inflates the beneficiary document item layout and keeps direct references to its root
 * ConstraintLayout and its two TextViews, so callers need no repeated view lookups. The static
 * inflate builds the view tree, finds both children and hands them to the constructor, or throws
 * when either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;


import pl.velvenix.wfppit.productiontest.R;

public final class BeneficiaryDocumentItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView documentName;

  @NonNull
  public final TextView documentNumber;

  public BeneficiaryDocumentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView documentName, @NonNull TextView documentNumber) {
    this.rootView = rootView;
    this.documentName = documentName;
    this.documentNumber = documentNumber;
  }

  @NonNull
  public static BeneficiaryDocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not applied and the view stays
    // detached; the caller must add it to a container.
    View rootView = inflater.inflate(R.layout.layout_beneficiary_document_item, null, false);
    int id;
    // Each failed lookup records its ID and breaks out of this block past the return, so id is
    // always set before the throw; the first missing view in lookup order is the one reported.
    missingId: {
      TextView documentName = (TextView) ViewBindings.findChildViewById(rootView, R.id.documentName);
      if (documentName == null) {
        id = R.id.documentName;
        break missingId;
      }
      TextView documentNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.documentNumber);
      if (documentNumber == null) {
        id = R.id.documentNumber;
        break missingId;
      }
      return new BeneficiaryDocumentItemBinding((ConstraintLayout) rootView, documentName,
          documentNumber);
    }
    // getResourceName gives the full name, e.g. '<package>:id/documentNumber' when only that view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
