/*
 * Lets the user put a caption on one picture. When the page opens, a dialog collects the caption's
 * text, colour, size, weight and action flag, pre-filled from any caption already stored for the
 * current album and picture. The dialog widgets write into shared fields: the two colour values,
 * mWordModel and mWordBody. The confirm button copies those fields onto the on-page caption view
 * and then replaces the stored caption row. The word database helper is opened before the dialog
 * is shown, because building the dialog reads from it, and it is closed in OtherExitDealWith.
 */
package com.almetia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

public class Select_Picture_SpecialEffect_OnePic_Word extends Select_Picture_SpecialEffect_OnePic {

	/**
	 * Id passed to showDialog; onCreateDialog builds the caption dialog for it and hands every
	 * other id to the parent.
	 */
	protected static final int DIALOG_WORD = 1;
	/**
	 * Menu item id that reopens the caption dialog.
	 */
	protected static final int MENU_ADDWORD = 2;
	
	/**
	 * On-page caption view; it is made visible and styled only when the dialog is confirmed.
	 */
	TextView ThePictureName;

	/**
	 * The code does not group these two buttons; each button's click listener unchecks the other.
	 */
	RadioButton WORDHAVEACTION,WORDNOACTION;
	PictureWordDbAdapter mDbHelperPW;
	
	/**
	 * Opens the helper before calling showDialog, since building the dialog leads to
	 * RestoreLastWordAttribute, which queries it.
	 */
	protected void InitShowContentToPage(){
		
		mDbHelperPW = new PictureWordDbAdapter(this);
		mDbHelperPW.open();
		
		ThePictureName = (TextView)findViewById(R.id.thepicturename);
		FitShowPictureToPage(0);

		
		showDialog(DIALOG_WORD);
		
	}

	private AutoCompleteTextView wordname_edit;
	ArrayAdapter<CharSequence> adapter;
	View textEntryView;
	/**
	 * Two forms of the chosen colour, kept in step. TheTextColor is a colour resource id used for
	 * the preview swatch background; TheTextColorIn is the ARGB value used for the text and
	 * written to the database. Both start as black.
	 */
	int TheTextColor = R.color.black;
	int TheTextColorIn = Color.BLACK;
	ImageView colorshow,colorred,colororange,coloryellow,colorgreen,colorcyan,colorblue,colorpurple,colorwhite,colorblack;
	/**
	 * Looks up the swatches inside textEntryView, so it must run after the dialog layout is
	 * inflated. Each swatch listener sets both colour fields, recolours the text field and
	 * repaints the colorshow preview.
	 */
	protected void InitColorModule(){
		colorshow = (ImageView)textEntryView.findViewById(R.id.colorshow);
		colorred = (ImageView)textEntryView.findViewById(R.id.colorred);
		colororange = (ImageView)textEntryView.findViewById(R.id.colororange);
		coloryellow = (ImageView)textEntryView.findViewById(R.id.coloryellow);
		colorgreen = (ImageView)textEntryView.findViewById(R.id.colorgreen);
		colorcyan = (ImageView)textEntryView.findViewById(R.id.colorcyan);
		colorblue = (ImageView)textEntryView.findViewById(R.id.colorblue);
		colorpurple = (ImageView)textEntryView.findViewById(R.id.colorpurple);
		colorwhite = (ImageView)textEntryView.findViewById(R.id.colorwhite);
		colorblack = (ImageView)textEntryView.findViewById(R.id.colorblack);
		
		
		colorred.setOnClickListener(new ImageView.OnClickListener() {
            public void onClick(View v) {
            	TheTextColor = R.color.red;
            	TheTextColorIn = Color.RED;
            	wordname_edit.setTextColor(TheTextColorIn);
            	colorshow.setBackgroundResource(TheTextColor);
            }
         });   
		
		// The colour chosen follows the assigned values, not the view name: this swatch picks
		// magenta and the purple swatch picks gray. SetInitValueToImage maps stored values back
		// using the same pairs.
		colororange.setOnClickListener(new ImageView.OnClickListener() {
            public void onClick(View v) {
            	TheTextColor = R.color.magenta;
            	TheTextColorIn = Color.MAGENTA;
            	wordname_edit.setTextColor(TheTextColorIn);
            	colorshow.setBackgroundResource(TheTextColor);
            }
         });
		
		coloryellow.setOnClickListener(new ImageView.OnClickListener() {
            public void onClick(View v) {
            	TheTextColor = R.color.yellow;
            	TheTextColorIn = Color.YELLOW;
            	wordname_edit.setTextColor(TheTextColorIn);
            	colorshow.setBackgroundResource(TheTextColor);
            }
         });
		
		colorgreen.setOnClickListener(new ImageView.OnClickListener() {
            public void onClick(View v) {
            	TheTextColor = R.color.green;
            	TheTextColorIn = Color.GREEN;
            	wordname_edit.setTextColor(TheTextColorIn);
            	colorshow.setBackgroundResource(TheTextColor);
            }
         });
		
		colorcyan.setOnClickListener(new ImageView.OnClickListener() {
            public void onClick(View v) {
            	TheTextColor = R.color.cyan;
            	TheTextColorIn = Color.CYAN;
            	wordname_edit.setTextColor(TheTextColorIn);
            	colorshow.setBackgroundResource(TheTextColor);
            }
         });
		
		colorblue.setOnClickListener(new ImageView.OnClickListener() {
            public void onClick(View v) {
            	TheTextColor = R.color.blue;
            	TheTextColorIn = Color.BLUE;
            	wordname_edit.setTextColor(TheTextColorIn);
            	colorshow.setBackgroundResource(TheTextColor);
            }
         });
		
		colorpurple.setOnClickListener(new ImageView.OnClickListener() {
            public void onClick(View v) {
            	TheTextColor = R.color.gray;
            	TheTextColorIn = Color.GRAY;
            	wordname_edit.setTextColor(TheTextColorIn);
            	colorshow.setBackgroundResource(TheTextColor);
            }
         });
		
		colorwhite.setOnClickListener(new ImageView.OnClickListener() {
            public void onClick(View v) {
            	TheTextColor = R.color.white;
            	TheTextColorIn = Color.WHITE;
            	wordname_edit.setTextColor(TheTextColorIn);
            	colorshow.setBackgroundResource(TheTextColor);
            }
         });
		
		colorblack.setOnClickListener(new ImageView.OnClickListener() {
            public void onClick(View v) {
            	TheTextColor = R.color.black;
            	TheTextColorIn = Color.BLACK;
            	wordname_edit.setTextColor(TheTextColorIn);
            	colorshow.setBackgroundResource(TheTextColor);
            }
         });
		
	}
	
	Spinner wordmodel,wordbody;
	/**
	 * Spinner positions, used directly as the stored model and body codes and compared with
	 * MParamValueDef constants.
	 */
	int mWordModel = 0;
	int mWordBody = 0;
	/**
	 * Set only when the dialog is confirmed, from the checked radio button.
	 */
	int mWordActionType = 0;
	/**
	 * Both spinners are filled from string-array resources; their listeners record the position
	 * and preview the effect on the text field at once.
	 */
	protected void InitWordModelBody(){
		wordmodel = (Spinner)textEntryView.findViewById(R.id.wordmodel);
        ArrayAdapter<CharSequence> modeladapter = ArrayAdapter.createFromResource(
                this, R.array.wordmodel, android.R.layout.simple_spinner_item);
        modeladapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        wordmodel.setAdapter(modeladapter);
        wordmodel.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				// A position that matches none of the three constants is still stored, but the
				// text size stays as it was.
				mWordModel = position;
				if (mWordModel == MParamValueDef.MIDDLEMODEL){
					wordname_edit.setTextSize(MParamValueDef.MIDDLEMODELSIZE);
				}
				else if(mWordModel == MParamValueDef.BIGMODEL){
					wordname_edit.setTextSize(MParamValueDef.BIGMODELSIZE);
					
				}
				else if(mWordModel == MParamValueDef.SMALLMODEL){
					wordname_edit.setTextSize(MParamValueDef.SMALLMODELSIZE);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
        	
		});
        
        wordbody = (Spinner)textEntryView.findViewById(R.id.wordbody);
        ArrayAdapter<CharSequence> wordadapter = ArrayAdapter.createFromResource(
                this, R.array.wordbody, android.R.layout.simple_spinner_item);
        wordadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        wordbody.setAdapter(wordadapter);
        wordbody.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				mWordBody = position;
				// Bold is drawn as synthetic bold on the field's own paint, so the typeface itself
				// is unchanged.
				TextPaint tp = wordname_edit.getPaint();  
				if (mWordBody == MParamValueDef.BOLDBODY){
					tp.setFakeBoldText(true);//加粗
				}
				else if(mWordBody == MParamValueDef.NORMALBODY){
					tp.setFakeBoldText(false);//不加粗
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
        	
		});
		
	}
	
	protected void InitWordAction(){
		WORDHAVEACTION = (RadioButton)textEntryView.findViewById(R.id.WORDHAVEACTION);
		WORDNOACTION = (RadioButton)textEntryView.findViewById(R.id.WORDNOACTION);
		// Because each listener clears the other button, clicks leave at most one of the pair
		// checked.
		WORDHAVEACTION.setOnClickListener(new View.OnClickListener() {  
            public void onClick(View v) {  
            	WORDNOACTION.setChecked(false);
            }  
        });  
		WORDNOACTION.setOnClickListener(new View.OnClickListener() {  
            public void onClick(View v) {  
            	WORDHAVEACTION.setChecked(false);
            }  
        });  
		
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch(id)
		{
			case DIALOG_WORD:
				dialog = buildDialog_Word(Select_Picture_SpecialEffect_OnePic_Word.this);
				break;
			default:
				dialog = super.onCreateDialog(id);
		}
		return dialog;
	}
	
	protected Dialog buildDialog_Word(Context context) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setTitle(R.string.effect_confirm_word);
			
		// Kept in textEntryView because the three Init methods look up their widgets in it.
		textEntryView = LayoutInflater.from(this).inflate(
				R.layout.addword_dialog_entry, null);
		builder.setView(textEntryView);
		
		adapter = ArrayAdapter.createFromResource(this, R.array.picturename, android.R.layout.simple_dropdown_item_1line);
		wordname_edit = (AutoCompleteTextView) textEntryView.findViewById(R.id.wordname_edit);  
	    wordname_edit.setThreshold(1);//设置输入一个字母提示  
	    wordname_edit.setAdapter(adapter);//设置图片名称提示列表的适配器  
		// Placeholder text; RestoreLastWordAttribute replaces it when a caption is already stored.
		wordname_edit.setText(R.string.defaultpicturename);

		InitColorModule();
		InitWordModelBody();
		InitWordAction();
		// Runs after the Init methods because it sets the swatch, spinners and radio buttons they
		// have just looked up.
		RestoreLastWordAttribute();
		
		builder.setPositiveButton(R.string.confirm,
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {

						// Reads the shared fields at click time, so the page caption gets whatever
						// the widgets last set, and the same values are then saved.
						ThePictureName.setVisibility(View.VISIBLE);
						ThePictureName.setText(wordname_edit.getText());
						ThePictureName.setTextColor(TheTextColorIn);
						TextPaint tp = ThePictureName.getPaint();  
						if (mWordModel == MParamValueDef.MIDDLEMODEL){
							ThePictureName.setTextSize(MParamValueDef.MIDDLEMODELSIZE);
						}
						else if(mWordModel == MParamValueDef.BIGMODEL){
							ThePictureName.setTextSize(MParamValueDef.BIGMODELSIZE);
						}
						else if(mWordModel == MParamValueDef.SMALLMODEL){
							ThePictureName.setTextSize(MParamValueDef.SMALLMODELSIZE);
						}
						if (mWordBody == MParamValueDef.BOLDBODY){
							tp.setFakeBoldText(true);
						}
						else if(mWordBody == MParamValueDef.NORMALBODY){
							tp.setFakeBoldText(false);
						}
						// If neither button is checked, the caption is saved as WORDNOACTION.
						if (WORDHAVEACTION.isChecked()){
							mWordActionType = MParamValueDef.WORDHAVEACTION;
						}else{
							mWordActionType = MParamValueDef.WORDNOACTION;
						}
						
						InsertPictureWordTab();
						
					}
				});
		builder.setNegativeButton(R.string.cancel,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

					}
				});
		return builder.create();
	}
    
	/**
	 * Deleting by album and picture id before inserting keeps one caption row per picture, so
	 * repeated confirms replace the row instead of adding more. The x and y locations are saved as
	 * 0, and the album id is also passed as mainid.
	 */
	private void InsertPictureWordTab(){
		mDbHelperPW.deletePictureWord("albumid", Thealbumid, "pictureid", Thepictureid);//如果有，先删除旧记录
		String dealtime = mFunctionUseDef.GetSysTimeToyyyymmddhhmiss();
		String mainid = Thealbumid;
		mDbHelperPW.createPictureWord(Thealbumid, Thepictureid, wordname_edit.getText().toString(), TheTextColorIn, 
				mWordModel, mWordBody, 0, 0, mWordActionType, dealtime, mainid);
		// The picture list marks worded pictures by albumpicture.picturetext.
		mDbHelperAP.updateAlbumPictureFrame("picturetext", 1, Thealbumid, Thepictureid);
	}
	
	@Override
	// 创建菜单，responds Menu button
	public boolean onCreateOptionsMenu(Menu menu) {
		// The parent's items are added and then cleared, so only these two entries remain.
		super.onCreateOptionsMenu(menu);

		menu.clear();//清除父类已添加的菜单项
		menu.add(0, MENU_ADDWORD, 0, R.string.menu_addword);
		menu.add(0, MENU_EXIT, 0, R.string.menu_return);
		return true;
	}
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
			// MENU_HELP is consumed here without any action, so it never reaches the parent
			// handler.
			case MENU_HELP:
				break;

			case MENU_ADDWORD:
				showDialog(DIALOG_WORD);
				break;
				
			case MENU_EXIT:
				ExitProgramMenu();
				break;
			default:
				// Any item not handled here goes to the parent's handler, and its result is
				// returned.
				result = super.onMenuItemSelected(featureId, item);
				break;
		}
		return result;
	}
	
	protected void ExitProgramMenu() {
		// RESULT_OK makes the picture list refresh its marks.
		TransferMsgToAboveActive();
		finish();
	}
	
	/**
	 * Releases the helper opened in InitShowContentToPage.
	 */
	protected void OtherExitDealWith(){
		mDbHelperPW.close();
	}
	
	/**
	 * An empty wordtext means no row was found, and the dialog keeps its defaults: the default
	 * name in black. Size and bold are applied to the text field here, while mWordModel and
	 * mWordBody are left to the spinner listeners. For that to work, the stored codes must be
	 * valid positions in the spinner arrays.
	 */
	private void RestoreLastWordAttribute(){
		GetPictureWordFromTab(Thealbumid, Thepictureid);
		if (!mCpictureword.wordtext.equals("")){
			wordname_edit.setText(mCpictureword.wordtext);
			wordname_edit.setTextColor(mCpictureword.wordcolor);
			TextPaint tp = wordname_edit.getPaint();  
			if (mCpictureword.wordmodel == MParamValueDef.MIDDLEMODEL){
				wordname_edit.setTextSize(MParamValueDef.MIDDLEMODELSIZE);
			}
			else if(mCpictureword.wordmodel == MParamValueDef.BIGMODEL){
				wordname_edit.setTextSize(MParamValueDef.BIGMODELSIZE);
				
			}
			else if(mCpictureword.wordmodel == MParamValueDef.SMALLMODEL){
				wordname_edit.setTextSize(MParamValueDef.SMALLMODELSIZE);
			}
			if (mCpictureword.wordbody == MParamValueDef.BOLDBODY){
				tp.setFakeBoldText(true);//加粗
			}
			else if(mCpictureword.wordbody == MParamValueDef.NORMALBODY){
				tp.setFakeBoldText(false);//不加粗
			}

			// Also sets TheTextColorIn, so confirming without touching a swatch keeps the stored
			// colour.
			SetInitValueToImage(mCpictureword.wordcolor);
			wordmodel.setSelection(mCpictureword.wordmodel);
			wordbody.setSelection(mCpictureword.wordbody);
			if (mCpictureword.actiontype == MParamValueDef.WORDHAVEACTION){
				WORDHAVEACTION.setChecked(true);
			}else{
				WORDNOACTION.setChecked(true);
			}
		}
		
	}

	/**
	 * Maps a stored ARGB value back to its swatch resource; for example, Color.RED gives
	 * R.color.red. Any value outside the nine listed leaves mColor at 0, which removes the swatch
	 * background, while the text still uses the value itself.
	 */
	private void SetInitValueToImage(int colorvalue){
		int mColor = 0;
		TheTextColorIn = colorvalue;
		
        switch (colorvalue) {
		case Color.BLACK:
			mColor = R.color.black;
			break;
	
		case Color.BLUE:
			mColor = R.color.blue;
			break;
			
		case Color.GREEN:
			mColor = R.color.green;
			break;
			
		case Color.CYAN:
			mColor = R.color.cyan;
			break;
			
		case Color.GRAY:
			mColor = R.color.gray;
			break;
			
		case Color.RED:
			mColor = R.color.red;
			break;
			
		case Color.MAGENTA:
			mColor = R.color.magenta;
			break;
			
		case Color.YELLOW:
			mColor = R.color.yellow;
			break;

		case Color.WHITE:
			mColor = R.color.white;
			break;

		default:
			break;
		}
        TheTextColor = mColor;
		colorshow.setBackgroundResource(mColor);
		
	}
	
	Cpictureword mCpictureword;
	private void GetPictureWordFromTab(String AlbumId,String PictureId){
        
        // wordtext starts empty and serves as the no-record marker that RestoreLastWordAttribute
        // tests.
        mCpictureword = new Cpictureword();
        mCpictureword.wordtext = "";
        Cursor mPictureWordCursor = mDbHelperPW.getPartPictureWordByAlbumIdPictureid(AlbumId, PictureId);
		int nameWordText = mPictureWordCursor.getColumnIndex("wordtext");
		int nameWordColor = mPictureWordCursor.getColumnIndex("wordcolor");
		int nameWordModel = mPictureWordCursor.getColumnIndex("wordmodel");
		int nameWordBody = mPictureWordCursor.getColumnIndex("wordbody");
		int nameXlocation = mPictureWordCursor.getColumnIndex("xlocation");
		int nameYlocation = mPictureWordCursor.getColumnIndex("ylocation");
		int nameActiontype = mPictureWordCursor.getColumnIndex("actiontype");
		// If several rows match, each overwrites the one before, so the last row wins; with no
		// rows every field except wordtext keeps its default value.
		while (mPictureWordCursor.moveToNext())
        {
			mCpictureword.wordtext = mPictureWordCursor.getString(nameWordText);
			mCpictureword.wordcolor = mPictureWordCursor.getInt(nameWordColor);
			mCpictureword.wordmodel = mPictureWordCursor.getInt(nameWordModel);
			mCpictureword.wordbody = mPictureWordCursor.getInt(nameWordBody);
			mCpictureword.xlocation = mPictureWordCursor.getInt(nameXlocation);
			mCpictureword.ylocation = mPictureWordCursor.getInt(nameYlocation);
			mCpictureword.actiontype = mPictureWordCursor.getInt(nameActiontype);
        }
		
		// Closed only after every needed value has been copied into mCpictureword.
		mPictureWordCursor.close();
	}
}
