/*
 * Lets the user pick one rotation, fade or slide-in effect for a single album picture, using a
 * dialog of ten radio buttons, and saves the choice to the database. On start the activity locks
 * portrait orientation and opens an effect database helper. It then shows the dialog, binds the
 * buttons from the dialog's inflated view, checks the button that matches the picture's stored
 * effect type, and wires the buttons so they act as one exclusive group. Confirm maps the checked
 * button to an effect constant and writes it to the picture's "effecttype" column. Both dialog
 * buttons finish the activity, and the options menu can reopen the dialog or exit.
 */
package com.almetia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;

/**
 * Overrides hooks of the single-picture effect screen and uses its inherited album id, picture id,
 * picture database helper and mCalbumpicture.
 */
public class Select_Picture_SpecialEffect_OnePic_Action extends Select_Picture_SpecialEffect_OnePic {

	/**
	 * Passed to showDialog and matched in onCreateDialog; the activity caches the dialog it builds
	 * under this id, so the dialog is built only once.
	 */
	protected static final int DIALOG_ACTION = 1;
	/**
	 * Options menu item id that reopens the action dialog.
	 */
	protected static final int MENU_ADDACTION = 2;

	/**
	 * The ten effect choices, looked up in textEntryView; they stay null until
	 * InitActionRadioButton runs, and the click listeners keep at most one of them checked after a
	 * tap.
	 */
	RadioButton mDEASIL90DEGREE, mDEASIL360DEGREE, mANTI90DEGREE,
			mANTI360DEGREE, mDIMTOBRIGHT, mBRIGHTTODIM, mLEFTENTER,
			mRIGHTENTER, mUPENTER, mDOWNENTER;

	/**
	 * Opened in InitShowContentToPage and closed in OtherExitDealWith.
	 */
	public AlbumEffectDbAdapter mDbHelperAE;

	/**
	 * The dialog's inflated content, assigned in buildDialog_Action; every radio button lookup
	 * depends on it.
	 */
	View textEntryView;

	@Override
	protected void InitShowContentToPage() {

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		mDbHelperAE = new AlbumEffectDbAdapter(this);
		mDbHelperAE.open();

		FitShowPictureToPage(0);

		// On its first call for an id, showDialog builds the dialog through onCreateDialog, which
		// assigns textEntryView; this call must come before InitActionRadioButton, or the lookups
		// there would dereference null.
		showDialog(DIALOG_ACTION);

		InitActionRadioButton();

		// Restoring must follow binding because it checks the buttons found there.
		RestoreLastActionAttribute();

		// Calling setChecked during the restore does not fire these click listeners, so they can
		// be attached afterwards without side effects.
		RadioButtonExpectAction();

	}

	/**
	 * Binds each field by id within the dialog layout; an id missing from that layout yields null,
	 * which only fails later, when the button is first used.
	 */
	protected void InitActionRadioButton() {

		mDEASIL90DEGREE = (RadioButton) textEntryView
				.findViewById(R.id.DEASIL90DEGREE);
		mDEASIL360DEGREE = (RadioButton) textEntryView
				.findViewById(R.id.DEASIL360DEGREE);
		mANTI90DEGREE = (RadioButton) textEntryView
				.findViewById(R.id.ANTI90DEGREE);
		mANTI360DEGREE = (RadioButton) textEntryView
				.findViewById(R.id.ANTI360DEGREE);
		mDIMTOBRIGHT = (RadioButton) textEntryView
				.findViewById(R.id.DIMTOBRIGHT);
		mBRIGHTTODIM = (RadioButton) textEntryView
				.findViewById(R.id.BRIGHTTODIM);

		mLEFTENTER = (RadioButton) textEntryView
				.findViewById(R.id.LEFTENTER);
		mRIGHTENTER = (RadioButton) textEntryView
				.findViewById(R.id.RIGHTENTER);
		mUPENTER = (RadioButton) textEntryView
				.findViewById(R.id.UPENTER);
		mDOWNENTER = (RadioButton) textEntryView
				.findViewById(R.id.DOWNENTER);

	}

	// Each button unchecks all the others, since they are not in one RadioGroup
	protected void RadioButtonExpectAction() {
		mDEASIL90DEGREE.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mDEASIL360DEGREE.setChecked(false);
				mANTI90DEGREE.setChecked(false);
				mANTI360DEGREE.setChecked(false);
				mDIMTOBRIGHT.setChecked(false);
				mBRIGHTTODIM.setChecked(false);
				mLEFTENTER.setChecked(false);
				mRIGHTENTER.setChecked(false);
				mUPENTER.setChecked(false);
				mDOWNENTER.setChecked(false);
			}
		});
		mDEASIL360DEGREE.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mDEASIL90DEGREE.setChecked(false);
				mANTI90DEGREE.setChecked(false);
				mANTI360DEGREE.setChecked(false);
				mDIMTOBRIGHT.setChecked(false);
				mBRIGHTTODIM.setChecked(false);
				mLEFTENTER.setChecked(false);
				mRIGHTENTER.setChecked(false);
				mUPENTER.setChecked(false);
				mDOWNENTER.setChecked(false);
			}
		});
		mANTI90DEGREE.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mDEASIL90DEGREE.setChecked(false);
				mDEASIL360DEGREE.setChecked(false);
				mANTI360DEGREE.setChecked(false);
				mDIMTOBRIGHT.setChecked(false);
				mBRIGHTTODIM.setChecked(false);
				mLEFTENTER.setChecked(false);
				mRIGHTENTER.setChecked(false);
				mUPENTER.setChecked(false);
				mDOWNENTER.setChecked(false);
			}
		});
		mANTI360DEGREE.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mDEASIL90DEGREE.setChecked(false);
				mDEASIL360DEGREE.setChecked(false);
				mANTI90DEGREE.setChecked(false);
				mDIMTOBRIGHT.setChecked(false);
				mBRIGHTTODIM.setChecked(false);
				mLEFTENTER.setChecked(false);
				mRIGHTENTER.setChecked(false);
				mUPENTER.setChecked(false);
				mDOWNENTER.setChecked(false);
			}
		});
		mDIMTOBRIGHT.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mDEASIL90DEGREE.setChecked(false);
				mDEASIL360DEGREE.setChecked(false);
				mANTI90DEGREE.setChecked(false);
				mANTI360DEGREE.setChecked(false);
				mBRIGHTTODIM.setChecked(false);
				mLEFTENTER.setChecked(false);
				mRIGHTENTER.setChecked(false);
				mUPENTER.setChecked(false);
				mDOWNENTER.setChecked(false);
			}
		});
		mBRIGHTTODIM.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mDEASIL90DEGREE.setChecked(false);
				mDEASIL360DEGREE.setChecked(false);
				mANTI90DEGREE.setChecked(false);
				mANTI360DEGREE.setChecked(false);
				mDIMTOBRIGHT.setChecked(false);
				mLEFTENTER.setChecked(false);
				mRIGHTENTER.setChecked(false);
				mUPENTER.setChecked(false);
				mDOWNENTER.setChecked(false);
			}
		});
		// Example: DEASIL90DEGREE is restored as checked and the user taps LEFTENTER; this
		// listener unchecks the other nine, so only LEFTENTER is checked when Confirm reads the
		// buttons.
		mLEFTENTER.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mDEASIL90DEGREE.setChecked(false);
				mDEASIL360DEGREE.setChecked(false);
				mANTI90DEGREE.setChecked(false);
				mANTI360DEGREE.setChecked(false);
				mDIMTOBRIGHT.setChecked(false);
				mBRIGHTTODIM.setChecked(false);
				mRIGHTENTER.setChecked(false);
				mUPENTER.setChecked(false);
				mDOWNENTER.setChecked(false);
			}
		});
		mRIGHTENTER.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mDEASIL90DEGREE.setChecked(false);
				mDEASIL360DEGREE.setChecked(false);
				mANTI90DEGREE.setChecked(false);
				mANTI360DEGREE.setChecked(false);
				mDIMTOBRIGHT.setChecked(false);
				mBRIGHTTODIM.setChecked(false);
				mLEFTENTER.setChecked(false);
				mUPENTER.setChecked(false);
				mDOWNENTER.setChecked(false);
			}
		});
		mUPENTER.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mDEASIL90DEGREE.setChecked(false);
				mDEASIL360DEGREE.setChecked(false);
				mANTI90DEGREE.setChecked(false);
				mANTI360DEGREE.setChecked(false);
				mDIMTOBRIGHT.setChecked(false);
				mBRIGHTTODIM.setChecked(false);
				mLEFTENTER.setChecked(false);
				mRIGHTENTER.setChecked(false);
				mDOWNENTER.setChecked(false);
			}
		});
		mDOWNENTER.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mDEASIL90DEGREE.setChecked(false);
				mDEASIL360DEGREE.setChecked(false);
				mANTI90DEGREE.setChecked(false);
				mANTI360DEGREE.setChecked(false);
				mDIMTOBRIGHT.setChecked(false);
				mBRIGHTTODIM.setChecked(false);
				mLEFTENTER.setChecked(false);
				mRIGHTENTER.setChecked(false);
				mUPENTER.setChecked(false);
			}
		});

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case DIALOG_ACTION:
			dialog = buildDialog_Action(this);
			break;
		// Any other id falls back to the dialogs the superclass builds.
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	// ACTION
	protected Dialog buildDialog_Action(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setTitle(R.string.effect_certain_action);
		// Inflated with no parent because the builder hosts the view through setView; the
		// reference is kept so the buttons can be looked up once the dialog exists.
		textEntryView = LayoutInflater.from(this).inflate(
				R.layout.certainaction_dialog_entry, null);
		builder.setView(textEntryView);

		builder.setPositiveButton(R.string.confirm,
				new DialogInterface.OnClickListener() {
					// Confirm saves the selection and then closes the activity with RESULT_OK, so
					// the picture list shows the new mark. Cancel closes it without saving.
					public void onClick(DialogInterface dialog, int whichButton) {
						UpdateAlbumPictureEffect();
						TransferMsgToAboveActive();
						finish();
					}
				});
		// Cancel leaves the stored effect type unchanged.
		builder.setNegativeButton(R.string.cancel,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						finish();
					}
				});

		return builder.create();
	}

	/**
	 * Walks the buttons in the order tested and maps the first checked one to its effect constant;
	 * if none is checked, NOACTIONEFFECT is written in place of any earlier value.
	 */
	private void UpdateAlbumPictureEffect() {

		int mActionType = MParamValueDef.NOACTIONEFFECT;

		if (mDEASIL90DEGREE.isChecked()) {
			mActionType = MParamValueDef.DEASIL90DEGREE;
		} else if (mDEASIL360DEGREE.isChecked()) {
			mActionType = MParamValueDef.DEASIL360DEGREE;
		} else if (mANTI90DEGREE.isChecked()) {
			mActionType = MParamValueDef.ANTI90DEGREE;
		} else if (mANTI360DEGREE.isChecked()) {
			mActionType = MParamValueDef.ANTI360DEGREE;
		} else if (mBRIGHTTODIM.isChecked()) {
			mActionType = MParamValueDef.BRIGHTTODIM;
		} else if (mDIMTOBRIGHT.isChecked()) {
			mActionType = MParamValueDef.DIMTOBRIGHT;
		} else if (mLEFTENTER.isChecked()) {
			mActionType = MParamValueDef.LEFTENTER;
		} else if (mRIGHTENTER.isChecked()) {
			mActionType = MParamValueDef.RIGHTENTER;
		} else if (mUPENTER.isChecked()) {
			mActionType = MParamValueDef.UPENTER;
		} else if (mDOWNENTER.isChecked()) {
			mActionType = MParamValueDef.DOWNENTER;
		}

		// Writes the value to the row for the current album and picture ids through the inherited
		// picture helper.
		mDbHelperAP.updateAlbumPictureFrame("effecttype",
				mActionType, Thealbumid, Thepictureid);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Drops any items the superclass added, so only the three items below are shown.
		menu.clear();

		menu.add(0, MENU_ADDACTION, 0, R.string.menu_addaction);

		// MENU_EXIT (10) and MENU_HELP (1) must not collide with MENU_ADDACTION (2).
		menu.add(0, MENU_EXIT, 0, R.string.menu_return);

		menu.add(0, MENU_HELP, 0, R.string.menu_help);
		return true;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Call the method for the selected item
		switch (item.getItemId()) {
		case MENU_ADDACTION:
			// Reopening reuses the cached dialog, so textEntryView and the bound buttons keep
			// their current checked state.
			showDialog(DIALOG_ACTION);
			return true;
		case MENU_EXIT:
			ExitProgramMenu();
			return true;
		case MENU_HELP:
			return true;
		}
		// Ids not handled here go to the superclass.
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	protected void ExitProgramMenu() {
		// Overridden so that exiting from the menu finishes just this activity.
		finish();
	}

	@Override
	protected void OtherExitDealWith() {
		// Releases the effect helper opened in InitShowContentToPage.
		mDbHelperAE.close();
	}

	/**
	 * Example: a stored type of ANTI360DEGREE checks only mANTI360DEGREE, while a type that
	 * matches none of the ten leaves every button unchecked, and pressing Confirm without a tap
	 * then writes NOACTIONEFFECT.
	 */
	private void RestoreLastActionAttribute() {

		// The effecttype compared below is read from mCalbumpicture after this call for the
		// current album and picture ids.
		GetEffectIdFromAlbumPicture(Thealbumid, Thepictureid);

		if (mCalbumpicture.effecttype == MParamValueDef.DEASIL90DEGREE) {
			mDEASIL90DEGREE.setChecked(true);
		} else if (mCalbumpicture.effecttype == MParamValueDef.DEASIL360DEGREE) {
			mDEASIL360DEGREE.setChecked(true);
		} else if (mCalbumpicture.effecttype == MParamValueDef.ANTI90DEGREE) {
			mANTI90DEGREE.setChecked(true);
		} else if (mCalbumpicture.effecttype == MParamValueDef.ANTI360DEGREE) {
			mANTI360DEGREE.setChecked(true);
		} else if (mCalbumpicture.effecttype == MParamValueDef.BRIGHTTODIM) {
			mBRIGHTTODIM.setChecked(true);
		} else if (mCalbumpicture.effecttype == MParamValueDef.DIMTOBRIGHT) {
			mDIMTOBRIGHT.setChecked(true);
		} else if (mCalbumpicture.effecttype == MParamValueDef.LEFTENTER) {
			mLEFTENTER.setChecked(true);
		} else if (mCalbumpicture.effecttype == MParamValueDef.RIGHTENTER) {
			mRIGHTENTER.setChecked(true);
		} else if (mCalbumpicture.effecttype == MParamValueDef.UPENTER) {
			mUPENTER.setChecked(true);
		} else if (mCalbumpicture.effecttype == MParamValueDef.DOWNENTER) {
			mDOWNENTER.setChecked(true);
		}
	}

}
