/*
 * Holds references to the views of a PIN distribution screen for one beneficiary. inflate builds
 * the layout and checks nineteen child ids in alphabetical order, stopping at the first absent one
 * and throwing a NullPointerException that names it. If all of them are present, it passes
 * fourteen of them plus the root to the constructor that takes concrete widget types. A second
 * constructor fills the same fifteen fields from a different set of widgets, so several fields are
 * declared with wide types such as View or ViewGroup.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import pl.velvenix.wfppit.productiontest.R;
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView;
import pl.velvenix.wfppit.ui.common.customviews.CardInfoView;
import pl.velvenix.wfppit.ui.common.customviews.DigitsInputView;
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView;

public final class DistributePinsBeneficiaryScreenBinding {
	public final ViewGroup rootView;

	public final MaterialButton cancelButton;

	/**
	 * Typed as ViewGroup because inflate stores a BeneficiaryInfoView here and the other
	 * constructor a DigitsInputView; a caller needs a cast to use methods specific to either type.
	 */
	public final ViewGroup beneficiaryInfoView;

	public final TextView cardStatusText;

	/**
	 * Holds a CardInfoView after inflate but a TextView when built by the other constructor;
	 * typing it as View lets it accept both.
	 */
	public final View cardInfoView;

	/**
	 * Holds a DocumentGridItemView after inflate and a TextView otherwise. scanBarcodeButton
	 * follows the same pattern.
	 */
	public final View enterDigitsButton;

	/**
	 * A ConstraintLayout after inflate, a TextView from the other constructor.
	 */
	public final View pinScannedLayout;

	public final ProgressBar progressBar;

	public final View scanBarcodeButton;

	/**
	 * A ConstraintLayout after inflate, an EditText from the other constructor.
	 */
	public final View scanPinLayout;

	public final Spinner selectBeneficiarySpinner;

	// Fills the same fields from another layout's set of views
	public DistributePinsBeneficiaryScreenBinding(ConstraintLayout layout, MaterialButton button,
			DigitsInputView digitsInputView, TextView textView, TextView secondTextView,
			MaterialButton secondButton, TextView thirdTextView, TextView fourthTextView,
			EditText editText, DigitsInputView secondDigitsInputView, TextView fifthTextView,
			TextView sixthTextView, Spinner spinner, ProgressBar progressBar, Toolbar toolbar,
			EditText secondEditText) {
		this.cancelButton = button;
		this.rootView = layout;
		this.cardStatusText = textView;
		this.pinDistributionDescription = secondTextView;
		this.distributeButton = secondButton;
		this.cardInfoView = thirdTextView;
		this.enterDigitsButton = fourthTextView;
		this.scanPinLayout = editText;
		this.beneficiaryInfoView = secondDigitsInputView;
		this.pinScannedLayout = fifthTextView;
		this.scanBarcodeButton = sixthTextView;
		this.selectBeneficiarySpinner = spinner;
		this.progressBar = progressBar;
		this.toolbar = toolbar;
		this.selectBeneficiaryLayout = secondEditText;
	}

	/**
	 * Used by inflate. It takes each view with its concrete type and stores it in the fields, some
	 * of which are wider. For example, cardInfoView is read back as a plain View and must be cast
	 * to CardInfoView for its own methods.
	 */
	public DistributePinsBeneficiaryScreenBinding(ConstraintLayout rootView,
			BeneficiaryInfoView beneficiaryInfoView, MaterialButton cancelButton,
			CardInfoView cardInfoView, TextView cardStatusText,
			MaterialButton distributeButton, DocumentGridItemView enterDigitsButton,
			TextView pinDistributionDescription, ConstraintLayout pinScannedLayout,
			ProgressBar progressBar, DocumentGridItemView scanBarcodeButton,
			ConstraintLayout scanPinLayout, ConstraintLayout selectBeneficiaryLayout,
			Spinner selectBeneficiarySpinner, Toolbar toolbar) {
		this.rootView = rootView;
		this.beneficiaryInfoView = beneficiaryInfoView;
		this.cancelButton = cancelButton;
		this.cardInfoView = cardInfoView;
		this.cardStatusText = cardStatusText;
		this.distributeButton = distributeButton;
		this.enterDigitsButton = enterDigitsButton;
		this.pinDistributionDescription = pinDistributionDescription;
		this.pinScannedLayout = pinScannedLayout;
		this.progressBar = progressBar;
		this.scanBarcodeButton = scanBarcodeButton;
		this.scanPinLayout = scanPinLayout;
		this.selectBeneficiaryLayout = selectBeneficiaryLayout;
		this.selectBeneficiarySpinner = selectBeneficiarySpinner;
		this.toolbar = toolbar;
	}

	public final MaterialButton distributeButton;

	public final TextView pinDistributionDescription;

	/**
	 * A ConstraintLayout after inflate, an EditText from the other constructor.
	 */
	public final View selectBeneficiaryLayout;

	public final Toolbar toolbar;

	public static DistributePinsBeneficiaryScreenBinding inflate(
			LayoutInflater inflater, ViewGroup parent) {

		// attachToRoot is false, so the new tree only takes layout parameters from parent and is
		// not added to it.
		View view = inflater.inflate(R.layout.distribute_pins_beneficiary_screen, parent,
				false);
		int id;
		// Each lookup overwrites id before it runs, so a break leaves the first missing id for the
		// exception message. For example, if barrier and cardInfo are both absent, the message
		// names barrier, because it is checked first.
		missingId:
		{
			// This Barrier, cardMatched, selectBeneficiaryFromListLabel, textView2 and
			// toolbarTitle must all exist for inflate to succeed, although only their presence is
			// checked here.
			id = R.id.barrier;
			Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
			if (barrier == null) {
				break missingId;
			}
			id = R.id.beneficiaryInfo;
			BeneficiaryInfoView beneficiaryInfo = (BeneficiaryInfoView) ViewBindings.findChildViewById(view, id);
			if (beneficiaryInfo == null) {
				break missingId;
			}
			id = R.id.cancelBtn;
			MaterialButton cancelBtn = (MaterialButton) ViewBindings.findChildViewById(view, id);
			if (cancelBtn == null) {
				break missingId;
			}
			id = R.id.cardInfo;
			CardInfoView cardInfo = (CardInfoView) ViewBindings.findChildViewById(view, id);
			if (cardInfo == null) {
				break missingId;
			}
			id = R.id.cardMatched;
			TextView cardMatched = (TextView) ViewBindings.findChildViewById(view, id);
			if (cardMatched == null) {
				break missingId;
			}
			id = R.id.cardStatusText;
			TextView cardStatusText = (TextView) ViewBindings.findChildViewById(view, id);
			if (cardStatusText == null) {
				break missingId;
			}
			id = R.id.distributeBtn;
			MaterialButton distributeBtn = (MaterialButton) ViewBindings.findChildViewById(view, id);
			if (distributeBtn == null) {
				break missingId;
			}
			id = R.id.enterDigitsButton;
			DocumentGridItemView enterDigitsButton = (DocumentGridItemView) ViewBindings
					.findChildViewById(view, id);
			if (enterDigitsButton == null) {
				break missingId;
			}
			id = R.id.pinDistributionDescription;
			TextView pinDistributionDescription = (TextView) ViewBindings.findChildViewById(view, id);
			if (pinDistributionDescription == null) {
				break missingId;
			}
			id = R.id.pinScannedLayout;
			ConstraintLayout pinScannedLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,
					id);
			if (pinScannedLayout == null) {
				break missingId;
			}
			id = R.id.progressBar;
			ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
			if (progressBar == null) {
				break missingId;
			}
			id = R.id.scanBarcodeButton;
			DocumentGridItemView scanBarcodeButton = (DocumentGridItemView) ViewBindings
					.findChildViewById(view, id);
			if (scanBarcodeButton == null) {
				break missingId;
			}
			id = R.id.scanPinLayout;
			ConstraintLayout scanPinLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
			if (scanPinLayout == null) {
				break missingId;
			}
			id = R.id.selectBeneficiaryFromListLabel;
			TextView selectBeneficiaryFromListLabel = (TextView) ViewBindings.findChildViewById(view,
					id);
			if (selectBeneficiaryFromListLabel == null) {
				break missingId;
			}
			id = R.id.selectBeneficiaryLayout;
			ConstraintLayout selectBeneficiaryLayout = (ConstraintLayout) ViewBindings
					.findChildViewById(view, id);
			if (selectBeneficiaryLayout == null) {
				break missingId;
			}
			id = R.id.selectBeneficiarySpinner;
			Spinner selectBeneficiarySpinner = (Spinner) ViewBindings.findChildViewById(view, id);
			if (selectBeneficiarySpinner == null) {
				break missingId;
			}
			id = R.id.textView2;
			TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
			if (textView2 == null) {
				break missingId;
			}
			id = R.id.toolbar;
			Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
			if (toolbar == null) {
				break missingId;
			}
			id = R.id.toolbarTitle;
			TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(view, id);
			if (toolbarTitle == null) {
				break missingId;
			}
			// The cast needs the layout root to be a ConstraintLayout; if it is not, a
			// ClassCastException is thrown after all nineteen checks have passed.
			return new DistributePinsBeneficiaryScreenBinding(
					(ConstraintLayout) view, beneficiaryInfo, cancelBtn, cardInfo,
					cardStatusText, distributeBtn, enterDigitsButton,
					pinDistributionDescription, pinScannedLayout, progressBar, scanBarcodeButton,
					scanPinLayout, selectBeneficiaryLayout,
					selectBeneficiarySpinner, toolbar);
		}
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
