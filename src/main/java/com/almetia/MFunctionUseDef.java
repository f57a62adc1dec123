/*
 * Gathers helpers for a picture-album app inside an Activity subclass: screen measurement, asset
 * copying, picture decoding and resizing, view animations, file and folder handling on external
 * storage, and export of database tables to a text file. Several picture methods share one path: a
 * bounds-only decode reads the size, a second decode uses an inSampleSize to cut memory, and a
 * Matrix then scales to the exact target. The static grid fields are written by the
 * CalculateGridViewParam methods and read by the grid and album-face scaling, so those
 * calculations must run first. Methods that reach getWindow, this object's getSystemService or the
 * custom toast need this object to be a live Activity. Export methods append one line per row
 * through WriteStringToFile, which opens and closes the file on every call.
 */
package com.almetia;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MFunctionUseDef extends Activity {
	
	/**
	 * Width in pixels of one grid column: the width passed to a CalculateGridViewParam method
	 * divided by MParamValueDef.FULLSCREENIMAGECOLUMNS, floored. Static, so every instance and
	 * caller sees the last value written.
	 */
	public static int McolumnWidth = 0;
	/**
	 * Side of the square grid picture, ten pixels less than McolumnWidth;
	 * CreateFitScreenGridPicture scales each thumbnail to it, so it stays 0 until
	 * CalculateGridViewParam runs.
	 */
	public static float MimageViewSize = 0;
	/**
	 * The same picture side as a whole number of pixels.
	 */
	public static int MimageViewSizeParam = 0;
	
	/**
	 * Small-layout picture side, set by CalculateGridViewParamSmall_Sel from the fixed
	 * MParamValueDef.IMAGEVIEWSIZESMALL rather than from the column width; the int field below
	 * holds the same value and the padding field centres it in the column.
	 */
	public static float MimageViewSize_Small = 0;
	public static int MimageViewSizeParam_Small = 0;
	public static int MimageViewPadding_Small = 0;
	
	/**
	 * Filled by SearchPictureFullName and SearchPictureFullNameFromAllSub, which only append;
	 * nothing here clears it, so repeated searches add the same paths again.
	 */
	public List<String> ListPictureFullName = new ArrayList<String>();//SD卡内所有图片链接的列表

		    
	//获取屏幕尺寸
	public Map<String, Float> getDisplayMetrics(Context cx){
		 // Builds a fresh map on every call, all values as Float, under the keys ScreenWidth,
		 // ScreenHeight, ScreenDensity, Xdimension and Ydimension; callers unbox the result of
		 // get, so a mistyped key gives null and a NullPointerException on unboxing.
		 Map<String, Float> MapScreenAttribute = new HashMap<String, Float>();
		 DisplayMetrics dm = cx.getApplicationContext().getResources().getDisplayMetrics();
		 int screenWidth = dm.widthPixels;
		 int screenHeight = dm.heightPixels;
		 float density = dm.density;
		 float xdpi = dm.xdpi;
		 float ydpi = dm.ydpi;
		 
		 MapScreenAttribute.put("ScreenWidth", ((float)screenWidth));
		 MapScreenAttribute.put("ScreenHeight", ((float)screenHeight));
		 MapScreenAttribute.put("ScreenDensity", density);
		 MapScreenAttribute.put("Xdimension", xdpi);
		 MapScreenAttribute.put("Ydimension", ydpi);
		 return MapScreenAttribute;
	 }
	
	public int GetAdvertisementHigh(Context cx){//广告栏的高度，根据屏幕高度等比例计算
		 // Scales the bar with screen height, taking 800 pixels as the reference: the floored
		 // height times ADVERTISEMENTHIGHT is divided by 800 in integer arithmetic, so the result
		 // truncates, and a 1600-pixel screen gets twice the constant.
		 int AdvertisementHigh = (int)(Math.floor(getDisplayMetrics(cx).get("ScreenHeight")))*MParamValueDef.ADVERTISEMENTHIGHT/800;
		return AdvertisementHigh;
	 }
	/**
	 * Same proportion as GetAdvertisementHigh, but from OTHADVERTISEMENTHIGHT.
	 */
	public int GetAdvertisementHighOth(Context cx){
		 int AdvertisementHigh 
		 = (int)(Math.floor(getDisplayMetrics(cx).get("ScreenHeight")))*MParamValueDef.OTHADVERTISEMENTHIGHT/800;
		return AdvertisementHigh;
	 }
	
	 /**
	  * Copies one named asset, SourceDir/SourceFile, to ObjectDir/ObjectFile. It lists SourceDir
	  * and looks for an exact, case-sensitive name match, so a name not listed there returns false
	  * without copying; it returns true as soon as one copy completes.
	  */
	 public boolean CopyAssets(Context cx,String SourceDir,String SourceFile,String ObjectDir,String ObjectFile) {
	        boolean CopyResult = false;
	        AssetManager assetManager = cx.getAssets();
	        String[] files = null;
	        try {
	            files = assetManager.list(SourceDir);
	        } catch (IOException e) {
	            Log.e("tag", e.getMessage());
	        }
	        int LengthofFiles = files.length;
	        for(int i = 0; i<LengthofFiles; i++) {
	           String filename = files[i];
	            if ((filename.equals(SourceFile)))
	            {
		            //复制的模板文件
		            // ObjectDir must already exist; this overload does not create it.
		            // FileOutputStream truncates any existing target. Both streams close however
		            // the copy ends.
		            try (InputStream in = assetManager.open(SourceDir+File.separator+filename);
		                 OutputStream out = new FileOutputStream(ObjectDir+File.separator+ObjectFile)) {
		                copyFile(in, out);
		                // Flushing inside the try means a write failure at this point is still
		                // caught and logged and leaves the result false.
		                out.flush();
		                CopyResult = true;
		                break;
		            } 
		            catch(Exception e) {
		            	CopyResult = false;
		                Log.e("tag", e.getMessage());
		            }  
	            }
	        }        
		return CopyResult;
	    }
	 
	 /**
	  * Copies every entry listed under SourceDir into ObjectDir under the same names, creating
	  * ObjectDir if missing; mkdir makes only the last folder, so its parent must exist. Returns
	  * true when all entries copy or the folder lists empty, and false when listing fails or at
	  * the first entry that cannot be copied, which ends the loop with earlier files already
	  * written.
	  */
	 public boolean CopyAssets(Context cx,String SourceDir,String ObjectDir) {
	        boolean CopyResult = true;
	        File Builddir = new File(ObjectDir);    
	        if (!Builddir.exists())
	        {
	        	Builddir.mkdir();    
	        }
	        AssetManager assetManager = cx.getAssets();
	        String[] files = null;
	        try {
	            files = assetManager.list(SourceDir);
	        } catch (IOException e) {
	            Log.e("tag", e.getMessage());
	            return false;
	        }
	        int LengthofFiles = files.length;
	        for(int i = 0; i<LengthofFiles; i++) {
	           // AssetManager.list also names subfolders; opening one of them as a file throws,
	           // which ends the copy with false.
	           String filename = files[i];
	            //复制的模板文件, both streams closed however the copy ends
	            try (InputStream in = assetManager.open(SourceDir+File.separator+filename);
	                 OutputStream out = new FileOutputStream(ObjectDir+File.separator+filename)) {
	                copyFile(in, out);
	                out.flush();
	                CopyResult = true;
	            } 
	            catch(Exception e) {
	            	CopyResult = false;
	                Log.e("tag", e.getMessage());
	                break;
	            }        
	        }        
		return CopyResult;
	    }
	 
	 /**
	  * Streams in 1 KB chunks until read returns -1, writing only the bytes actually read, so the
	  * last partial chunk copies exactly. The caller opens and closes both streams.
	  */
	 private void copyFile(InputStream in, OutputStream out) throws IOException {
	        byte[] buffer = new byte[1024];
	        int read;
	        while((read = in.read(buffer)) != -1){
	          out.write(buffer, 0, read);
	        }
	    }
	 
	//将图片按全屏ImageView大小显示
	public void ImageViewFullScreen(Context cx,ImageView mImageView,String fileName){
        // Stretches the picture to exactly the screen's width and height, so its aspect ratio is
        // not kept. A missing file only shows a toast and leaves the view unchanged.
        File mfile = new File(fileName);
        
                if (mfile.exists()){// sd文件是否存在
                	//以屏幕尺寸缩放
            		float ScreenWidth = getDisplayMetrics(cx).get("ScreenWidth");
        			float ScreenHeight = getDisplayMetrics(cx).get("ScreenHeight");
        			//第一次缩放
            		Bitmap mBitmap = GetCertainSizeBitmapFirst(fileName, ScreenWidth, ScreenHeight);
        			// The sampled decode comes out near screen size, and the Matrix then scales
        			// each axis on its own: a 2000x1500 result on a 1080x1920 screen gives scaleW
        			// 0.54 and scaleH 1.28, squeezing the width and stretching the height.
        			int bmpW=mBitmap.getWidth();
        			int bmpH=mBitmap.getHeight();
        			float scaleW=ScreenWidth/bmpW;
        			float scaleH=ScreenHeight/bmpH;
        			Matrix mt=new Matrix();
        			mt.postScale(scaleW, scaleH);
        			Bitmap resizeBmp=Bitmap.createBitmap(mBitmap, 0, 0, bmpW, bmpH,mt,true);
        			// The sampled bitmap is recycled once the scaled copy exists; only resizeBmp
        			// is shown. A picture already of screen size comes back as the same bitmap,
        			// which is kept.
        			if (resizeBmp != mBitmap) mBitmap.recycle();
        			mImageView.setImageBitmap(resizeBmp);
                }else{
                	Toast.makeText(cx, "图片文件不存在！", Toast.LENGTH_SHORT).show();}
    }
    /**
     * Decodes the whole picture at full resolution and scales it once to exactly sizeW by sizeH,
     * stretching either axis as needed, so a large file takes more memory than through
     * GetCertainSizeBitmap. Returns null after a toast when the file is missing.
     */
    public Bitmap GetCertainSizeBitmap_slow(Context cx,String fileName, float sizeW,float sizeH){//缩放图片，只缩放一次
        Bitmap resizeBmp=null;
        File mfile = new File(fileName);
        if (mfile.exists()){// sd文件是否存在
			Bitmap mBitmap = BitmapFactory.decodeFile(fileName);
			int bmpW=mBitmap.getWidth();
			int bmpH=mBitmap.getHeight();
			// Independent factors per axis: 400x300 to 200x200 gives 0.5 and about 0.667, for an
			// exact 200x200 result.
			float scaleW=sizeW/bmpW;
			float scaleH=sizeH/bmpH;
			Matrix mt=new Matrix();
			mt.postScale(scaleW, scaleH);
			resizeBmp=Bitmap.createBitmap(mBitmap, 0, 0, bmpW, bmpH,mt,true);
        }
        else{
        	Toast.makeText(cx, "3特定尺寸图片文件不存在！", Toast.LENGTH_SHORT).show();
        }
        return resizeBmp;
    }
	/**
	 * Same exact-size result as GetCertainSizeBitmap_slow, but decodes through
	 * GetCertainSizeBitmapFirst so a large file is sampled down before the Matrix scaling; returns
	 * null with a toast when the file is missing.
	 */
	public Bitmap GetCertainSizeBitmap(Context cx,String fileName, float sizeW,float sizeH){//缩放图片
        Bitmap resizeBmp=null;
        File mfile = new File(fileName);
        if (mfile.exists()){// sd文件是否存在
			Bitmap mBitmap=GetCertainSizeBitmapFirst(fileName,sizeW,sizeH);//先按采样率压缩读取，减小内存
			int bmpW=mBitmap.getWidth();
			int bmpH=mBitmap.getHeight();
			float scaleW=sizeW/bmpW;
			float scaleH=sizeH/bmpH;
			Matrix mt=new Matrix();
			mt.postScale(scaleW, scaleH);
			resizeBmp=Bitmap.createBitmap(mBitmap, 0, 0, bmpW, bmpH,mt,true);
        }
        else{
        	Toast.makeText(cx, "4特定尺寸图片文件不存在！", Toast.LENGTH_SHORT).show();
        }
        return resizeBmp;
    }
	/**
	 * Scales an already decoded bitmap to exactly sizeW by sizeH, axes independent; the caller
	 * keeps the input, and when both factors are 1 createBitmap may hand back the input itself.
	 */
	public Bitmap GetCertainSizeBitmapFromBitmap(Bitmap mBitmap, float sizeW,float sizeH){//缩放图片
        int bmpW=mBitmap.getWidth();
		int bmpH=mBitmap.getHeight();
		float scaleW=sizeW/bmpW;
		float scaleH=sizeH/bmpH;
		Matrix mt=new Matrix();
		mt.postScale(scaleW, scaleH);
		Bitmap resizeBmp=Bitmap.createBitmap(mBitmap, 0, 0, bmpW, bmpH,mt,true);
        return resizeBmp;
    }
	/**
	 * Decodes a file at reduced resolution to save memory before exact scaling. A first pass with
	 * inJustDecodeBounds reads only the size; a file that cannot be read gives -1 sizes, falls
	 * into the full-decode branch and returns null. If either side is smaller than the target the
	 * file decodes at full size; otherwise inSampleSize is the smaller of the two rounded-up
	 * ratios, which the decoder applies rounded down to a power of two.
	 */
	public Bitmap GetCertainSizeBitmapFirst(String fileName, float sizeW,float sizeH){
	     //inJustDecodeBounds为true时只读取图片尺寸，不申请内存
	     BitmapFactory.Options options = new BitmapFactory.Options();
	     options.inJustDecodeBounds = true;
	     BitmapFactory.decodeFile(fileName, options);
	     float outWidth = options.outWidth;  
	     float outHeight= options.outHeight; 
	     Bitmap mBitmap;
	     int sampleSize = 1;//缩放比例 
	     if (outWidth < sizeW || outHeight < sizeH) {  
	        // 原始图片宽度和高度过小,按原图片进行解码  
	        mBitmap=BitmapFactory.decodeFile(fileName);  
	     } else {
	    	 options.inDither = false;//不使用抖动
	         options.inPreferredConfig = Bitmap.Config.ARGB_8888;//对透明度的支持
	         // Worked case: 4000x3000 against 1080x1920 gives ratios ceil(3.70)=4 and
	         // ceil(1.56)=2, so sampleSize 2 and about 2000x1500; the height falls below 1920, and
	         // the later Matrix scaling makes up the difference.
	         int WidthRatio = (int) Math.ceil(outWidth/sizeW);
	         int HeightRatio = (int) Math.ceil(outHeight/sizeH);
	         //取WidthRatio和HeightRatio中的小值
	         sampleSize = (WidthRatio > HeightRatio ? HeightRatio : WidthRatio);  
	         options.inSampleSize = sampleSize;  
	         options.inJustDecodeBounds = false;  
	         mBitmap = BitmapFactory.decodeFile(fileName, options);  
	     }  
	     return mBitmap;
	}
	/**
	 * Makes a copy of the picture sampled down for the screen and saves it as a JPEG under subDir
	 * on external storage, returning that file's path; with an empty subDir nothing is saved and
	 * "" is returned. Orientation is ignored in the comparison: the picture's shorter side is
	 * matched to the screen width and its longer side to the height.
	 */
	public String CreateFitScreenPicture(Context cx,String fileName,String subDir){//压缩图片，使之适合屏幕
		String CreateFileName="";
		float sizeW=getDisplayMetrics(cx).get("ScreenWidth");
		float sizeH=getDisplayMetrics(cx).get("ScreenHeight");
		
		BitmapFactory.Options options = new BitmapFactory.Options();
	     options.inJustDecodeBounds = true;
	     BitmapFactory.decodeFile(fileName, options);
	     float outWidth = options.outWidth;  
	     float outHeight= options.outHeight; 
	     //按竖版比较，宽取较小边
	     if (outWidth>outHeight)
	     {
	    	 // Swapping the local sizes changes only the comparison and the ratios; the decode
	    	 // keeps the file's own orientation. A 4000x3000 file against a 1080x1920 screen is
	    	 // treated as 3000x4000, with ratios ceil(2.78)=3 and ceil(2.08)=3, so sampleSize 3,
	    	 // which the decoder applies as 2.
	    	 float tmpsize=outWidth;
	    	 outWidth=outHeight;
	    	 outHeight=tmpsize;
	     }
	     Bitmap mBitmap;
	     int sampleSize = 1;//缩放比例 
	     if (outWidth < sizeW || outHeight < sizeH) {  
	        // 原始图片宽度和高度过小,按原图片进行解码  
	        mBitmap=BitmapFactory.decodeFile(fileName);  
	     } else {
	    	 options.inDither = false;//不使用抖动
	         options.inPreferredConfig = Bitmap.Config.ARGB_8888;//对透明度的支持
	         int WidthRatio = (int) Math.ceil(outWidth/sizeW);
	         int HeightRatio = (int) Math.ceil(outHeight/sizeH);
	         //取WidthRatio和HeightRatio中的小值
	         sampleSize = (WidthRatio > HeightRatio ? HeightRatio : WidthRatio);  
	         options.inSampleSize = sampleSize;  
	         options.inJustDecodeBounds = false;  
	         mBitmap = BitmapFactory.decodeFile(fileName, options);  
	     }  
	     if (!(subDir.equals("")))
	     {
	    	 // Saved under the bare file name, unlike CreateFitScreenGridPicture, which builds the
	    	 // name from the whole path.
	    	 String OnlyFileName=fileName.substring(fileName.lastIndexOf(File.separator)+1);
	    	 CreateFileName=SaveBitmapToFile(mBitmap,subDir,OnlyFileName,MParamValueDef.FITSCREENCOMPRESSQUALITY);
	     }
		return CreateFileName;
	}
	/**
	 * Does the same sampled decode and optional save as CreateFitScreenPicture, naming the copy
	 * through GetSaveFileNameByRawFile, then returns a square thumbnail of side MimageViewSize.
	 * Call CalculateGridViewParam first, since that static size is 0 until it runs. The saved copy
	 * keeps the sampled size, not the thumbnail size; a missing file returns null with a toast.
	 */
	public Bitmap CreateFitScreenGridPicture(Context cx,String fileName,String subDir){//压缩图片，使之适合屏幕
		float sizeW=getDisplayMetrics(cx).get("ScreenWidth");
		float sizeH=getDisplayMetrics(cx).get("ScreenHeight");
		Bitmap resizeBmp=null;
        File mfile = new File(fileName);
        if (mfile.exists()){// sd文件是否存在
   		  //第一次缩放
			BitmapFactory.Options options = new BitmapFactory.Options();
		     options.inJustDecodeBounds = true;
		     BitmapFactory.decodeFile(fileName, options);
		     float outWidth = options.outWidth;  
		     float outHeight= options.outHeight; 
		     //按竖版比较，宽取较小边
		     if (outWidth>outHeight)
		     {
		    	 float tmpsize=outWidth;
		    	 outWidth=outHeight;
		    	 outHeight=tmpsize;
		     }
		     Bitmap mBitmap;
		     int sampleSize = 1;//缩放比例 
		     if (outWidth < sizeW || outHeight < sizeH) {  
		        // 原始图片宽度和高度过小,按原图片进行解码  
		        mBitmap=BitmapFactory.decodeFile(fileName);  
		     } else {
		    	 options.inDither = false;//不使用抖动
		         options.inPreferredConfig = Bitmap.Config.ARGB_8888;//对透明度的支持
		         int WidthRatio = (int) Math.ceil(outWidth/sizeW);
		         int HeightRatio = (int) Math.ceil(outHeight/sizeH);
		         //取WidthRatio和HeightRatio中的小值
		         sampleSize = (WidthRatio > HeightRatio ? HeightRatio : WidthRatio);  
		         options.inSampleSize = sampleSize;  
		         options.inJustDecodeBounds = false;  
		         mBitmap = BitmapFactory.decodeFile(fileName, options);  
		     }  
		     if (!(subDir.equals("")))
		     {
		    	 SaveBitmapToFile(mBitmap,subDir,GetSaveFileNameByRawFile(fileName),MParamValueDef.FITSCREENCOMPRESSQUALITY);
		     }
	     
	     // Thumbnail scaling is per axis into a square, so a non-square picture is stretched: a
	     // 2000x1500 sample with MimageViewSize 260 scales by 0.13 and about 0.173.
	     int bmpW=mBitmap.getWidth();
			int bmpH=mBitmap.getHeight();
			//按网格图片大小缩放
			sizeW=MimageViewSize;
			sizeH=MimageViewSize;
			float scaleW=sizeW/bmpW;
			float scaleH=sizeH/bmpH;
			Matrix mt=new Matrix();
			mt.postScale(scaleW, scaleH);
			resizeBmp=Bitmap.createBitmap(mBitmap, 0, 0, bmpW, bmpH,mt,true);

        }else{
        	Toast.makeText(cx, "5特定尺寸图片文件不存在！", Toast.LENGTH_SHORT).show();
        }
		return resizeBmp;
	}
	/**
	 * Reads only the picture's bounds, without allocating pixels, and returns them as floats under
	 * MParamValueDef.PICTURESIZEWIDTH and PICTURESIZEHEIGHT. A missing file returns null after a
	 * toast, and an existing file that cannot be decoded gives -1 for both.
	 */
	public Map<String, Float> GetPictureFileSize(Context cx,String fileName){
		Map<String, Float> PictureSizeWH = new HashMap<String, Float>();
		File mfile = new File(fileName);
        if (mfile.exists()){// sd文件是否存在
        	BitmapFactory.Options options = new BitmapFactory.Options();
    	     options.inJustDecodeBounds = true;
    	     BitmapFactory.decodeFile(fileName, options);
    	     PictureSizeWH.put(MParamValueDef.PICTURESIZEWIDTH, (float)options.outWidth);  
    	     PictureSizeWH.put(MParamValueDef.PICTURESIZEHEIGHT, (float)options.outHeight);
		}else{
			PictureSizeWH=null;
			Toast.makeText(cx, "6特定尺寸图片文件不存在！", Toast.LENGTH_SHORT).show();
      	}
		return PictureSizeWH;
	}
	/**
	 * Decodes at full resolution with no sampling; returns null after a toast when the file is
	 * missing, and null from the decoder when the file is not a readable picture.
	 */
	public Bitmap GetSameSizeBitmap(Context cx,String fileName){//按原尺寸读取图片
		Bitmap mBitmap;
		File mfile = new File(fileName);
        if (mfile.exists()){// sd文件是否存在
			mBitmap =BitmapFactory.decodeFile(fileName);
        }else{
        	mBitmap= null;
        	Toast.makeText(cx, "相同尺寸图片文件不存在！", Toast.LENGTH_SHORT).show();
      	}
		return mBitmap;
	}
	/**
	 * Resource counterpart of GetCertainSizeBitmap: samples the drawable down through
	 * GetCertainSizeDrawAbleFirst, then scales each axis so the result is exactly sizeW by sizeH.
	 */
	public Bitmap GetDrawAbleSizeBitmap(Context cx,int drawAble, float sizeW,float sizeH){//缩放图片，第一次缩放减小内存，第二次缩放到指定尺寸
        Bitmap mBitmap=GetCertainSizeDrawAbleFirst(cx,drawAble,sizeW,sizeH);
       	int bmpW=mBitmap.getWidth();
		int bmpH=mBitmap.getHeight();
		float scaleW=sizeW/bmpW;
		float scaleH=sizeH/bmpH;
		Matrix mt=new Matrix();
		mt.postScale(scaleW, scaleH);
		Bitmap resizeBmp=Bitmap.createBitmap(mBitmap, 0, 0, bmpW, bmpH,mt,true);
     
        return resizeBmp;
    }
	/**
	 * Sampling differs from GetCertainSizeBitmapFirst: only the picture's shorter side is compared
	 * with its matching target, the height for landscape or square pictures and the width for
	 * portrait ones.
	 */
	public Bitmap GetCertainSizeDrawAbleFirst(Context cx,int drawAble,float sizeW,float sizeH){
	     //inJustDecodeBounds为true时只读取图片尺寸，不申请内存
	     BitmapFactory.Options options = new BitmapFactory.Options();
	     options.inJustDecodeBounds = true;
	     BitmapFactory.decodeResource(cx.getResources(),drawAble,options);
	     float outWidth = options.outWidth;  
	     float outHeight= options.outHeight; 
	     Bitmap mBitmap;
	     int sampleSize = 1;//缩放比例 
	     if (outWidth < sizeW || outHeight < sizeH) {  
	        // 原始图片宽度和高度过小,按原图片进行解码  
	        mBitmap=BitmapFactory.decodeResource(cx.getResources(),drawAble);  
	     } else {
	    	options.inDither = false;//不使用抖动
	        options.inPreferredConfig = Bitmap.Config.ARGB_8888;//对透明度的支持
	        // Example: a 2000x1000 resource against 500x400 is landscape, so sampleSize is
	        // ceil(1000/400)=3, applied by the decoder as 2, giving about 1000x500.
	        if (outWidth >= outHeight) {
		        sampleSize = (int) Math.ceil(outHeight / sizeH);
		    } else {
		        sampleSize = (int) Math.ceil(outWidth / sizeW);
		    }
	         
	         options.inSampleSize = sampleSize;  
	         options.inJustDecodeBounds = false;  
	         mBitmap=BitmapFactory.decodeResource(cx.getResources(),drawAble,options);
	     }
	     return mBitmap;
	}
	/**
	 * Makes a square by shrinking the longer side to the length of the shorter one without
	 * cropping, so the content is squashed: 300x200 becomes 200x200 with scaleW about 0.667. A
	 * square input keeps both factors at 1.
	 */
	public Bitmap GetDrawAbleSquareBitmap(Context cx,int drawAble){//缩放为正方形图片
        Bitmap mBitmap=BitmapFactory.decodeResource(cx.getResources(),drawAble);  
       	int bmpW=mBitmap.getWidth();
		int bmpH=mBitmap.getHeight();
		float scaleW;
		float scaleH;
		
		if (bmpW>bmpH)
		{
			scaleW=((float)bmpH)/bmpW;
			scaleH=1;
		}
		else
		{
			scaleW=1;
			scaleH=((float)bmpW)/bmpH;
		}
		Matrix mt=new Matrix();
		mt.postScale(scaleW, scaleH);
		Bitmap resizeBmp=Bitmap.createBitmap(mBitmap, 0, 0, bmpW, bmpH,mt,true);
     
        return resizeBmp;
    }
	
	/**
	 * Fits a picture inside a box set by the flags while keeping its aspect ratio, and returns
	 * null with a toast when the file is missing. The file is first sampled toward screen size,
	 * then a uniform scale makes one side equal the box side and the other follow in proportion.
	 * The box is the full screen with no frame or background, the screen less a 5% border on each
	 * side with a frame, 90% of the screen with a background, and 85%, 88% or 90% less the border
	 * with both.
	 */
	public Bitmap GetFitScreenSizeBitmap(Context cx,String fileName,boolean haveframe,boolean havebackground,boolean IsErect,boolean haveword){//根据情况自动调节缩放大小
		Bitmap resizeBmp;
		File mfile = new File(fileName);
        if (mfile.exists()){// sd文件是否存在
        	float ScreenWidth = getDisplayMetrics(cx).get("ScreenWidth");
    		float ScreenHeight = getDisplayMetrics(cx).get("ScreenHeight");
    		//第一次缩放
    		Bitmap mBitmap = GetCertainSizeBitmapFirst(fileName, ScreenWidth, ScreenHeight);
    		int bmpW=mBitmap.getWidth();
    		int bmpH=mBitmap.getHeight();
    		float bmpWMust=0;
    		float bmpHMust=0;
    		// The border is 5% of the screen width when IsErect is true and of the height
    		// otherwise, and that one width is taken off both axes.
    		float BorderWidth=0;
    		if (IsErect == true){
    			BorderWidth=ScreenWidth*5/100;
        	}
        	else{
        		BorderWidth=ScreenHeight*5/100;
        	}
    		// Plain case: the smaller of the two screen ratios wins, so the whole picture fits.
    		// 2000x1500 on 1080x1920 gives scaleW 0.54 and scaleH 1.28, so the result is 1080x810.
    		if  (haveframe==false&&havebackground==false){
    			float scaleW=ScreenWidth/bmpW;
    			float scaleH=ScreenHeight/bmpH;
    			if (scaleW<=scaleH){
    				bmpWMust=ScreenWidth;
    				bmpHMust=bmpH*scaleW;	}
    			else{
    				bmpHMust=ScreenHeight;
    				bmpWMust=bmpW*scaleH;	}
    		}
    		else if (haveframe==true&&havebackground==false){
    			// Here the ratios are picture over box, so the larger one names the side that must
    			// match the box. With IsErect true on 1080x1920 the border is 54 and the box
    			// 972x1812; a 2000x1500 picture gives scaleW about 2.06 and scaleH about 0.83, and
    			// becomes 972x729.
    			float HaveBorderPicBigW=ScreenWidth-2*BorderWidth;
    			float HaveBorderPicBigH=ScreenHeight-2*BorderWidth;
    			float scaleW=bmpW/HaveBorderPicBigW;
    			float scaleH=bmpH/HaveBorderPicBigH;
    			if (scaleW>=1&&scaleW>=scaleH){
    				bmpWMust=ScreenWidth-2*BorderWidth;
    				bmpHMust=bmpH/scaleW;	}
    			else if (scaleH>=1&&scaleH>scaleW){
    				bmpHMust=ScreenHeight-2*BorderWidth;
    				bmpWMust=bmpW/scaleH;	}
    			else if (scaleW<1&&scaleW>scaleH){
    				bmpWMust=ScreenWidth-2*BorderWidth;
    				bmpHMust=bmpH/scaleW;	}
    			else if (scaleH<1&&scaleH>scaleW){
    				bmpHMust=ScreenHeight-2*BorderWidth;
    				bmpWMust=bmpW/scaleH;}
    			}
    		else if (haveframe==false&&havebackground==true){
    			// Background only: the box is 90% of the screen on each axis with no border taken
    			// off, and the same larger-ratio choice follows.
    			float HaveBackgroundPicBigW=ScreenWidth*9/10;
    			float HaveBackgroundPicBigH=ScreenHeight*9/10;
    			float scaleW=bmpW/HaveBackgroundPicBigW;
    			float scaleH=bmpH/HaveBackgroundPicBigH;
    			if (scaleW>=1&&scaleW>=scaleH){
    				bmpWMust=HaveBackgroundPicBigW;
    				bmpHMust=bmpH/scaleW;	}
    			else if (scaleH>=1&&scaleH>scaleW){
    				bmpHMust=HaveBackgroundPicBigH;
    				bmpWMust=bmpW/scaleH;	}
    			else if (scaleW<1&&scaleW>scaleH){
    				bmpWMust=HaveBackgroundPicBigW;
    				bmpHMust=bmpH/scaleW;	}
    			else if (scaleH<1&&scaleH>scaleW){
    				bmpHMust=HaveBackgroundPicBigH;
    				bmpWMust=bmpW/scaleH;}
    			}
    		else if (haveframe==true&&havebackground==true){
    			float HaveFrameBackgroundPicBigW;
    			float HaveFrameBackgroundPicBigH;
    			//竖版IsErect值为真
    			if (IsErect == false&&haveword==true)
    			{
    				// Landscape with words leaves the largest margin, 85% of the screen; upright
    				// with words uses 88%, and no words 90%. The border is then taken off each
    				// side.
    				HaveFrameBackgroundPicBigW=ScreenWidth*85/100-2*BorderWidth;
        			HaveFrameBackgroundPicBigH=ScreenHeight*85/100-2*BorderWidth;
    			}
    			else if (IsErect == true&&haveword==true)
    			{
    				HaveFrameBackgroundPicBigW=ScreenWidth*88/100-2*BorderWidth;
        			HaveFrameBackgroundPicBigH=ScreenHeight*88/100-2*BorderWidth;
    			}
    			else
    			{
    				HaveFrameBackgroundPicBigW=ScreenWidth*9/10-2*BorderWidth;
        			HaveFrameBackgroundPicBigH=ScreenHeight*9/10-2*BorderWidth;
    			}
    			float scaleW=bmpW/HaveFrameBackgroundPicBigW;
    			float scaleH=bmpH/HaveFrameBackgroundPicBigH;
    			if (scaleW>=1&&scaleW>=scaleH){
    				bmpWMust=HaveFrameBackgroundPicBigW;
    				bmpHMust=bmpH/scaleW;	}
    			else if (scaleH>=1&&scaleH>scaleW){
    				bmpHMust=HaveFrameBackgroundPicBigH;
    				bmpWMust=bmpW/scaleH;	}
    			else if (scaleW<1&&scaleW>scaleH){
    				bmpWMust=HaveFrameBackgroundPicBigW;
    				bmpHMust=bmpH/scaleW;	}
    			else if (scaleH<1&&scaleH>scaleW){
    				bmpHMust=HaveFrameBackgroundPicBigH;
    				bmpWMust=bmpW/scaleH;}
    			}
    		//第二次缩放
    		float scaleWMust=bmpWMust/bmpW;
    		// Each branch above sets the two target sizes so these factors come out equal, which
    		// keeps the aspect ratio.
    		float scaleHMust=bmpHMust/bmpH;
			Matrix mt=new Matrix();
			mt.postScale(scaleWMust, scaleHMust);
			resizeBmp=Bitmap.createBitmap(mBitmap, 0, 0, bmpW, bmpH,mt,true);
        }else{
        	resizeBmp= null;
        	Toast.makeText(cx, "7特定尺寸图片文件不存在！", Toast.LENGTH_SHORT).show();
      	}
		return resizeBmp;
	}

	//本方法已经废弃不用
	public Bitmap GetFitAlbumFaceSizeBitmap_NoUse(Context cx,String fileName){//根据情况自动调节缩放大小
		// Sizes an album cover into 80% of the height left after McolumnWidth, 2 more pixels, the
		// status bar and the title bar, keeping the aspect ratio by the same larger-ratio choice
		// as GetFitScreenSizeBitmap. It needs McolumnWidth set and this Activity's window laid
		// out, since it reads getTitleStatusHeight.
		Bitmap resizeBmp;
		File mfile = new File(fileName);
        if (mfile.exists()){// sd文件是否存在
        	float ScreenWidth = getDisplayMetrics(cx).get("ScreenWidth");
    		float ScreenHeight = getDisplayMetrics(cx).get("ScreenHeight")-McolumnWidth-2-getTitleStatusHeight().get("statusBarHeight")-
    				getTitleStatusHeight().get("titleBarHeight");
    		float HaveFrameBackgroundPicBigW;
			float HaveFrameBackgroundPicBigH;
			
			HaveFrameBackgroundPicBigW=ScreenWidth*80/100;
			HaveFrameBackgroundPicBigH=ScreenHeight*80/100;
    		//第一次缩放
    		Bitmap mBitmap = GetCertainSizeBitmapFirst(fileName, HaveFrameBackgroundPicBigW, HaveFrameBackgroundPicBigH);
    		int bmpW=mBitmap.getWidth();
    		int bmpH=mBitmap.getHeight();
    		float bmpWMust=0;
    		float bmpHMust=0;
    		float scaleW=bmpW/HaveFrameBackgroundPicBigW;
			float scaleH=bmpH/HaveFrameBackgroundPicBigH;
			if (scaleW>=1&&scaleW>=scaleH){
				bmpWMust=HaveFrameBackgroundPicBigW;
				bmpHMust=bmpH/scaleW;	}
			else if (scaleH>=1&&scaleH>scaleW){
				bmpHMust=HaveFrameBackgroundPicBigH;
				bmpWMust=bmpW/scaleH;	}
			else if (scaleW<1&&scaleW>scaleH){
				bmpWMust=HaveFrameBackgroundPicBigW;
				bmpHMust=bmpH/scaleW;	}
			else if (scaleH<1&&scaleH>scaleW){
				bmpHMust=HaveFrameBackgroundPicBigH;
				bmpWMust=bmpW/scaleH;}
			
    		//第二次缩放
    		float scaleWMust=bmpWMust/bmpW;
    		float scaleHMust=bmpHMust/bmpH;
			Matrix mt=new Matrix();
			mt.postScale(scaleWMust, scaleHMust);
			resizeBmp=Bitmap.createBitmap(mBitmap, 0, 0, bmpW, bmpH,mt,true);
			
        }else{
        	resizeBmp= null;
        	Toast.makeText(cx, "8特定尺寸图片文件不存在！", Toast.LENGTH_SHORT).show();
      	}
		return resizeBmp;
	}
	
	//获取状态栏高度，和标题栏高度
	public Map<String, Integer> getTitleStatusHeight() { 
		// Returns the status bar height as the top of the window's visible display frame, and the
		// title bar height as the content view's top minus that. Both read this Activity's own
		// window, so it must be attached and laid out first.
		Map<String, Integer> MapTitleStatusHeight = new HashMap<String, Integer>();
	    Rect frame = new Rect();  
	    getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);  
	    int statusBarHeight = frame.top;
	    
	    int contentTop = getWindow().findViewById(android.R.id.content).getTop();  
	    //statusBarHeight是上面所求的状态栏的高度    
	    int titleBarHeight = contentTop - statusBarHeight;
	    MapTitleStatusHeight.put("statusBarHeight", statusBarHeight);
	    MapTitleStatusHeight.put("titleBarHeight", titleBarHeight);
	    return MapTitleStatusHeight;
	}
	   //根据特效类型给图片view设置动画
	public void SetPictureAction(Context cx,ImageView mImageView,int mActionType){
	        // Action types fall into ranges: up to 20 rotate, 21 to 30 fade, 31 to 40 slide in,
	        // and anything above 40 starts no animation. A type inside a range that matches no
	        // case keeps that range's defaults: a full clockwise turn, a fade in, or a slide over
	        // zero distance.
	        if (mActionType != MParamValueDef.NOACTIONEFFECT)//0为不进行特效
	        {
	        	if (mActionType <= 20)//旋转特效
	        	{
	        		// RotateAnimation takes this pivot in pixels from the view's own top-left, so
	        		// the centre is half the view's size wherever the view stands: a view 200
	        		// wide gets pivot x 100.
	        		int x = (mImageView.getRight() - mImageView.getLeft()) / 2;  
	        		int y = (mImageView.getBottom() - mImageView.getTop()) / 2;
	        		Animation animation;
		        	int initdegree=0;
		        	int enddegree=360;
		        	// Degrees run from the first value to the second, clockwise when they
		        	// increase: each 90-degree case makes a quarter turn that ends upright, from
		        	// 270 to 360 clockwise or from 90 to 0 the other way. Each turn lasts 2
		        	// seconds.
		        	switch(mActionType){
		        		case MParamValueDef.DEASIL90DEGREE:
		        			initdegree=270;
			        		enddegree=360;
		        			break;
		        		case MParamValueDef.DEASIL360DEGREE:
		        			initdegree=0;
			        		enddegree=360;
		        			break;
		        		case MParamValueDef.ANTI90DEGREE:
		        			initdegree=90;
			        		enddegree=0;
		        			break;
		        		case MParamValueDef.ANTI360DEGREE:
		        			initdegree=360;
			        		enddegree=0;
		        			break;
		        		}
		        	animation=new RotateAnimation(initdegree,enddegree,x,y);                             
		        	animation.setDuration(2000);//设置动画持续时间
		        	mImageView.startAnimation(animation);
	        	}
	        	else if (mActionType <= 30)//闪烁特效
	        	{
	        		Animation animation = null;
		        	float InitAlpha=0;
		        	float EndAlpha=1;
		        	switch(mActionType){
	        		case MParamValueDef.DIMTOBRIGHT:
	        			InitAlpha=0.0F;
		        		EndAlpha=1.0F;
	        			break;
	        		case MParamValueDef.BRIGHTTODIM:
	        			InitAlpha=1.0F;
		        		EndAlpha=0F;
	        			break;
	        		}
		        	animation=new AlphaAnimation(InitAlpha,EndAlpha);
		        	   animation.setDuration(2500);//设置动画持续时间
		        	   mImageView.startAnimation(animation);  
	        	}
	        	else if (mActionType <= 40)//移动特效
	        	{
	        		Animation animation = null;
		        	float Xbegin=0;
		        	float Xend=0;
		        	float Ybegin=0;
		        	float Yend=0;
		        	switch(mActionType){
	        		case MParamValueDef.LEFTENTER:
	        			Xbegin=-getDisplayMetrics(cx).get("ScreenWidth");
		        		break;
	        		case MParamValueDef.RIGHTENTER:
	        			Xbegin=getDisplayMetrics(cx).get("ScreenWidth");
		        		break;
	        		case MParamValueDef.UPENTER:
	        			Ybegin=-getDisplayMetrics(cx).get("ScreenHeight");
		        		break;
	        		case MParamValueDef.DOWNENTER:
	        			Ybegin=getDisplayMetrics(cx).get("ScreenHeight");
		        		break;
	        		}
		        	// TranslateAnimation offsets are pixels from the view's laid-out position, so
		        	// starting a full screen width or height away brings the view in from off
		        	// screen to end in place.
		        	animation=new TranslateAnimation(Xbegin,Xend,Ybegin,Yend);
		        	   animation.setDuration(2000);//设置动画持续时间
		        	   mImageView.startAnimation(animation);
	        	}
	        }
	    }
	/**
	 * Same ranges, cases and durations as SetPictureAction, applied to a TextView; the rotation
	 * pivot is again the view's own centre.
	 */
	public void SetWordTextAction(Context cx,TextView mTextView,int mActionType){
        if (mActionType != MParamValueDef.NOACTIONEFFECT)//0为不进行特效
        {
        	if (mActionType <= 20)//旋转特效
        	{
        		int x = (mTextView.getRight() - mTextView.getLeft()) / 2;  
        		int y = (mTextView.getBottom() - mTextView.getTop()) / 2;
        		Animation animation;
	        	int initdegree=0;
	        	int enddegree=360;
	        	switch(mActionType){
	        		case MParamValueDef.DEASIL90DEGREE:
	        			initdegree=270;
		        		enddegree=360;
	        			break;
	        		case MParamValueDef.DEASIL360DEGREE:
	        			initdegree=0;
		        		enddegree=360;
	        			break;
	        		case MParamValueDef.ANTI90DEGREE:
	        			initdegree=90;
		        		enddegree=0;
	        			break;
	        		case MParamValueDef.ANTI360DEGREE:
	        			initdegree=360;
		        		enddegree=0;
	        			break;
	        		}
	        	animation=new RotateAnimation(initdegree,enddegree,x,y);                             
	        	animation.setDuration(2000);//设置动画持续时间
	        	mTextView.startAnimation(animation);
        	}
        	else if (mActionType <= 30)//闪烁特效
        	{
        		Animation animation = null;
	        	float InitAlpha=0;
	        	float EndAlpha=1;
	        	switch(mActionType){
        		case MParamValueDef.DIMTOBRIGHT:
        			InitAlpha=0.0F;
	        		EndAlpha=1.0F;
        			break;
        		case MParamValueDef.BRIGHTTODIM:
        			InitAlpha=1.0F;
	        		EndAlpha=0F;
        			break;
        		}
	        	animation=new AlphaAnimation(InitAlpha,EndAlpha);
	        	   animation.setDuration(2500);//设置动画持续时间
	        	   mTextView.startAnimation(animation);  
        	}
        	else if (mActionType <= 40)//移动特效
        	{
        		Animation animation = null;
	        	float Xbegin=0;
	        	float Xend=0;
	        	float Ybegin=0;
	        	float Yend=0;
	        	switch(mActionType){
        		case MParamValueDef.LEFTENTER:
        			Xbegin=-getDisplayMetrics(cx).get("ScreenWidth");
	        		break;
        		case MParamValueDef.RIGHTENTER:
        			Xbegin=getDisplayMetrics(cx).get("ScreenWidth");
	        		break;
        		case MParamValueDef.UPENTER:
        			Ybegin=-getDisplayMetrics(cx).get("ScreenHeight");
	        		break;
        		case MParamValueDef.DOWNENTER:
        			Ybegin=getDisplayMetrics(cx).get("ScreenHeight");
	        		break;
        		}
	        	animation=new TranslateAnimation(Xbegin,Xend,Ybegin,Yend);
	        	   animation.setDuration(2000);//设置动画持续时间
	        	   mTextView.startAnimation(animation);
        	}
        }
    }
	
	/**
	 * Rotates a bitmap by Degrees, negated when Direction is true. setRotate replaces the whole
	 * matrix, so the unit scale set just before has no effect on the result.
	 */
	public Bitmap BitmapRotate(Bitmap RawBitMap,boolean Direction,int Degrees){
		float scaleW=1;
		float scaleH=1;
		int bmpW=RawBitMap.getWidth();
		int bmpH=RawBitMap.getHeight();
		double scale=1;
		scaleW *= scale;
		scaleH *= scale;
		
		Matrix mt=new Matrix();
		mt.postScale(scaleW, scaleH);
		if (Direction==true)//逆时针旋转
		{
			mt.setRotate(-Degrees, 0, 0);
		}
		else if(Direction==false)//顺时针旋转
		{
			mt.setRotate(Degrees, 0, 0);
		}
		/*
		 * degrees度数,px旋转点X坐标
		 * py旋转点Y坐标*/
		// createBitmap with a rotating matrix sizes the result to the rotated bounds, so a
		// 90-degree turn swaps width and height. The (0,0) pivot does not move the output.
		Bitmap resizeBmp=Bitmap.createBitmap(RawBitMap,0,0, bmpW, bmpH,mt,true);
		return resizeBmp;
	}
	
	//按指定宽高计算缩放比例读取图片
	public static Drawable resizeImage2(String path, int width, int height)  
	        {  
	            // Decodes a file into a BitmapDrawable sampled toward width by height, with no
	            // exact scaling afterwards.
	            BitmapFactory.Options options = new BitmapFactory.Options();  
	            options.inJustDecodeBounds = true;  
	            BitmapFactory.decodeFile(path, options);  
	            // 取出图片的原始尺寸  
	            int outWidth = options.outWidth;  
	            int outHeight= options.outHeight;  
	            options.inDither = false;//不使用抖动  
	            options.inPreferredConfig = Bitmap.Config.ARGB_8888;//对透明度的支持  
	              
	            // 根据指定大小和图片大小计算出缩放比例  
	            int inSampleSize = 1;//缩放比例  
	              
	            if(outWidth != 0 && outHeight != 0 && width != 0 && height != 0)  
	            {  
	                // inSampleSize is the mean of the two whole-number ratios: 3000x2000 to
	                // 300x200 gives (10+10)/2=10, which the decoder applies as 8. A picture
	                // smaller than the target gives 0, which the decoder treats like 1, and any
	                // zero dimension skips the calculation and keeps 1.
	                inSampleSize = (outWidth / width +outHeight / height)/2;  
	            }  
	              
	            options.inSampleSize = inSampleSize;  
	            options.inJustDecodeBounds = false;  
	            BitmapDrawable mIcon= new BitmapDrawable(BitmapFactory.decodeFile(path, options));//缩放的图片  
	            return mIcon;  
	        }
	
	/**
	 * Returns the external storage root's absolute path when it is mounted. Otherwise it shows the
	 * custom toast, which needs this object to be a live Activity, and returns a fixed marker text
	 * instead of a path; callers append folder names to whatever comes back.
	 */
	public String GetSDcardAbsolutePath(){
		String SDcardAbsolutePath;
		String state=Environment.getExternalStorageState();
		if(state.equals(Environment.MEDIA_MOUNTED))
		{
			File SDFile = Environment.getExternalStorageDirectory();
			SDcardAbsolutePath=SDFile.getAbsolutePath();
		}
		else
		{
			showToast(Toast.LENGTH_LONG,"您的手机SD卡存在问题，不能读取文件，请检查！");
			SDcardAbsolutePath="Sdcard exist question";
		}
		return SDcardAbsolutePath;
	}
		
	
	/**
	 * Adds to ListPictureFullName the paths of files directly inside filepath whose names contain
	 * one of the listed extensions; subfolders are skipped. The test is lastIndexOf > -1, so the
	 * extension may appear anywhere in the name, and mixed case such as .Jpg does not match.
	 */
	public void SearchPictureFullName(File filepath) {  
		String PictureType[]={".jpg",".png",".JPG",".PNG",".jpeg",".JPEG",
			                  ".gif",".GIF",".bmp",".BMP"};
        File[] files = filepath.listFiles(); 
        for (File file : files) { 
            if (!file.isDirectory()) { // 只处理文件，不处理文件夹 
            	for (int i=0;i<PictureType.length;i++)
            	{
            		// The break stops at the first matching extension, so each file is added once
            		// per call.
            		if(file.getName().lastIndexOf(PictureType[i]) > -1)
            		{
            			String PictureFullName=file.getPath();
                        ListPictureFullName.add(PictureFullName);
                        break;
                    }
            	}
            }  
        }  
	}
	/**
	 * Walks the whole tree below filepath depth first, entering only subfolders that canRead
	 * reports readable, and adds picture paths by the same extension test as
	 * SearchPictureFullName.
	 */
	public void SearchPictureFullNameFromAllSub(File filepath) {  
		String PictureType[]={".jpg",".png",".JPG",".PNG",".jpeg",".JPEG",
			                  ".gif",".GIF",".bmp",".BMP"};
        File[] files = filepath.listFiles(); 
        for (File file : files) { 
            if (file.isDirectory()) { // 判断是文件还是文件夹 
            	if(file.canRead()){
    				SearchPictureFullNameFromAllSub(file);//递归调用
    			}
            } else {
            	for (int i=0;i<PictureType.length;i++)
            	{
            		if(file.getName().lastIndexOf(PictureType[i]) > -1)
            		{
            			String PictureFullName=file.getPath();
                        ListPictureFullName.add(PictureFullName);
                        break;
                    }
            	}
            }  
        }  
	}
	
	/**
	 * Sets the shared grid sizes from an available width: column = floor(width /
	 * FULLSCREENIMAGECOLUMNS) and picture side = column - 10. For example, 1080 pixels and a
	 * column count of 4 give 270 and 260.
	 */
	public void CalculateGridViewParam(float scaleW){
		//方案一样式参数计算
		McolumnWidth=(int)Math.floor(scaleW/MParamValueDef.FULLSCREENIMAGECOLUMNS);
		MimageViewSize=(McolumnWidth-10);
		MimageViewSizeParam=(int) Math.floor(MimageViewSize);
	}
	/**
	 * Same column width, but the picture side is the fixed IMAGEVIEWSIZESMALL and the padding is
	 * half the leftover, floored: a 270 column with a 200 side gives 35 on each side.
	 */
	public void CalculateGridViewParamSmall_Sel(float scaleW){
		//方案一样式参数计算
		McolumnWidth=(int)Math.floor(scaleW/MParamValueDef.FULLSCREENIMAGECOLUMNS);
		MimageViewSizeParam_Small=MParamValueDef.IMAGEVIEWSIZESMALL;
		MimageViewSize_Small = MimageViewSizeParam_Small;
		MimageViewPadding_Small = (int) Math.floor((McolumnWidth-MimageViewSize_Small)/2);
	}
	/**
	 * Joins year, month, day, hour, minute, second and millisecond without zero padding, so minute
	 * 7 shows as 7. Calendar months count from 0, hence the + 1.
	 */
	public String GetSysTimeMillToStr(){
		Calendar calendar = Calendar.getInstance(); 
		String systimemill=String.valueOf(calendar.get(Calendar.YEAR))+"-"+(calendar.get(Calendar.MONTH) + 1) +"-"+calendar.get(Calendar.DAY_OF_MONTH)+" "+
				calendar.get(Calendar.HOUR_OF_DAY)+":"+calendar.get(Calendar.MINUTE)+":"+
				calendar.get(Calendar.SECOND)+":"+calendar.get(Calendar.MILLISECOND);
		return systimemill;
	}
	//获取系统时间，返回yyyymmddhhmiss字符串
	public String GetSysTimeToyyyymmddhhmiss(){
		Calendar calendar = Calendar.getInstance();
		// Adding 100 and keeping characters 1 and 2 zero-pads each field to two digits: minute 7
		// becomes 107 and then 07. The month gets + 1 first because Calendar months count from 0,
		// so index 2 gives 103 and then 03. A four-digit year gives a 14-character result.
		String systime=String.valueOf(calendar.get(Calendar.YEAR))+
				String.valueOf((calendar.get(Calendar.MONTH) + 100 +1)).substring(1, 3)+
				String.valueOf((calendar.get(Calendar.DAY_OF_MONTH)+ 100)).substring(1, 3)+
				String.valueOf((calendar.get(Calendar.HOUR_OF_DAY) + 100)).substring(1, 3)+
				String.valueOf((calendar.get(Calendar.MINUTE) + 100)).substring(1, 3)+
				String.valueOf((calendar.get(Calendar.SECOND) + 100)).substring(1, 3);
		return systime;
	}
	
/**
 * Classifies by substring, not by suffix: any name containing .jpg or .JPG is JPEG, and that check
 * runs before PNG. Names with .jpeg, other letter cases or no match give PICTUREUNKNOWN.
 */
public int JudgePictureTypeByFileName(String FileName)
{
	int rawtype=MParamValueDef.PICTUREUNKNOWN;
	if((FileName.lastIndexOf(".jpg")>-1)||(FileName.lastIndexOf(".JPG")>-1))
	{
		rawtype=MParamValueDef.PICTUREJPG;
	}
    else if ((FileName.lastIndexOf(".png")>-1)||(FileName.lastIndexOf(".PNG")>-1))
    {
    	rawtype=MParamValueDef.PICTUREPNG;
    }
    else
    {
    	rawtype=MParamValueDef.PICTUREUNKNOWN;
    }
	return rawtype;
}
/**
 * Shows a toast built from the R.layout.toast layout, with the message placed in its R.id.content
 * TextView; the Toast is created on this object, so it must be a running Activity.
 */
private void showToast(int type,String showmessage) {  
    //使用自定义布局显示toast
    View view = inflateView(R.layout.toast);  
    TextView tv = (TextView) view.findViewById(R.id.content);  
        tv.setText(showmessage);  
    Toast toast=new Toast(this);//此处为当前activity
    toast.setView(view);//如果想把自己的布局显示在toast内，可用toast.setView    
    toast.setDuration(type);//设置显示时间：Toast.LENGTH_SHORT,Toast.LENGTH_LONG      
    toast.show();  
}
/**
 * Uses this object's getSystemService and inflates with a null root, so the layout's top view gets
 * no layout parameters from a parent.
 */
private View inflateView(int resource) {  
    LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
    return vi.inflate(resource, null);  
}
/**
 * The name that copies made of a picture are saved under: its whole path with the separators made
 * '_', so pictures of one name in two folders keep their own copies. "/sdcard/DCIM/a.jpg" gives
 * "sdcard_DCIM_a.jpg".
 */
public String GetSaveFileNameByRawFile(String fileName){
	return fileName.substring(1).replace(File.separatorChar,'_');
}
/**
 * Saves a bitmap as JPEG at CompressQuality under subDir on external storage and returns the path.
 * The name keeps bitFileName up to its last dot and adds JPEG, so a.png becomes a.JPEG, and a name
 * with no dot becomes just JPEG. An existing file is not rewritten and its path is still returned;
 * an IOException returns null.
 */
public String SaveBitmapToFile(Bitmap rawBitmap,String subDir,String bitFileName,int CompressQuality){
	String mBitPngFile=bitFileName.substring(0,bitFileName.lastIndexOf(".")+1)+"JPEG";
	String mBitDir=GetSDcardAbsolutePath()+File.separator+subDir;
	String bitmapfile=mBitDir+File.separator+mBitPngFile;
	// Also makes the ALBUMPLAYDIR folder; subDir itself is then made with mkdir, which creates
	// only the last folder, so a nested subDir needs its parent in place.
	CreateSysTemDir();
	File Builddir = new File(mBitDir);  
    if (!Builddir.exists()) {  
    	Builddir.mkdir(); //如果该文件夹不存在，则进行创建  
    }
    //构建图片实际存储
	File bitfile = new File(bitmapfile);  
	if (!bitfile.exists()) {  
        try {  
        	bitfile.createNewFile();  
        	FileOutputStream fOut = new FileOutputStream(bitfile);  
        	// For JPEG, the quality is read on a 0 to 100 scale.
        	rawBitmap.compress(Bitmap.CompressFormat.JPEG, CompressQuality, fOut);  
            fOut.flush();  
            fOut.close();  
        }catch (IOException e) {  
            e.printStackTrace();  
            bitmapfile=null;
        }  
    }                                                                  
	
	return bitmapfile;
}
    
/**
 * Creates the ALBUMPLAYDIR folder under the external storage root if absent; mkdir makes one level
 * only.
 */
public void CreateSysTemDir(){
	//位图存储文件夹目录
	String mBitDir=GetSDcardAbsolutePath()+File.separator+MParamValueDef.ALBUMPLAYDIR;
	File Builddir=new File(mBitDir);
	if(!Builddir.exists())
	{
		Builddir.mkdir();
	}
}
    
/**
 * Removes one album's data from five tables, passing the column name albumid and the id to each
 * adapter's delete method in the order shown. The calls are separate, so one that throws leaves
 * the earlier deletions done.
 */
public void ClearAlbumByAlbumId(String albumid,AlbumDataDbAdapter mDbHelperAD,
		AlbumPictureDbAdapter mDbHelperAP, SoundMusicDbAdapter mDbHelperSM,
		AlbumEffectDbAdapter mDbHelperAE,PictureWordDbAdapter mDbHelperPW){
	mDbHelperAP.deleteAlbumPicture("albumid", albumid);//先删除画册图片画册信息
	mDbHelperAD.deleteAlbumData("albumid", albumid);//再删除画册基本画册信息
	mDbHelperSM.deleteSoundMusicByField("albumid", albumid);//删除画册的音乐数据
	mDbHelperAE.deleteAlbumEffect("albumid", albumid);//删除画册的特效数据
	mDbHelperPW.deletePictureWord("albumid", albumid);//删除画册的图片文字数据
}
      
/**
 * Looks for a running service whose class name equals className exactly, as a full name with its
 * package. An empty list returns false at once; on recent platform versions getRunningServices
 * reports only the caller's own services.
 */
public static boolean isServiceExisted(Context context, String className) {  
    boolean isExisted = false;  
  
    ActivityManager activityManager = (ActivityManager) context  
            .getSystemService(Context.ACTIVITY_SERVICE);  
  
    List<ActivityManager.RunningServiceInfo> serviceList = activityManager  
            .getRunningServices(Integer.MAX_VALUE);  
  
    if (!(serviceList.size() > 0)) {  
        return false;  
    }  
    
    for (int i = 0; i < serviceList.size(); i++) {  
        ActivityManager.RunningServiceInfo serviceInfo = serviceList.get(i);  
        ComponentName serviceName = serviceInfo.service;  
  
        if (serviceName.getClassName().equals(className)) {  
            isExisted = true;  
            break;  
        }  
    }  

    return isExisted;  
}
/**
 * Returns a new ARGB_8888 copy of bitmap with rounded corners of radius pixels on both axes. An
 * opaque rounded rectangle is drawn first, and SRC_IN then keeps the picture only where that shape
 * has pixels, so the corners stay transparent.
 */
public Bitmap BitmaptoRoundCorner(Bitmap bitmap, int pixels) {    
    Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),    
        bitmap.getHeight(), Bitmap.Config.ARGB_8888); // 创建输出的位图    
    Canvas canvas = new Canvas(output); // 创建画布    
        
    // Only this colour's opaque alpha matters, since SRC_IN replaces the colour with the picture's
    // own.
    final int color = 0xff424242; // 颜色常量    
    final Paint paint = new Paint(); // 创建画笔    
    final Rect rect = new Rect(0, 0, bitmap.getWidth(),    
        bitmap.getHeight()); // 创建矩形    
    final RectF rectF = new RectF(rect); // 将矩形转换成矩形F    
    final float roundPx = pixels; // 圆角像素    
    paint.setAntiAlias(true); // 设置抗锯齿    
    canvas.drawARGB(0, 0, 0, 0); // 绘制透明背景    
    // 绘制圆角矩形    
    paint.setColor(color);    
    canvas.drawRoundRect(rectF, roundPx, roundPx, paint);         
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN)); // 取两层绘制交集部分    
    canvas.drawBitmap(bitmap, rect, rect, paint); // 绘制图像    
    return output; // 返回图像    
} 
/**
 * Appends fileContent, encoded as GBK, to the OUTRECORDFILENAME file in OUTPUTFILEDIR on external
 * storage, creating the folder and file when absent. Returns true after a write, false with no
 * message when storage is not mounted, and false with a toast naming the file on any exception;
 * every exception is caught here, although the method declares throws Exception.
 */
public boolean WriteStringToFile(Context context,String fileContent) throws Exception {  
	boolean Result=false;
	String fileName="";
	try{
	    if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
	    {
	    	File SDFile=Environment.getExternalStorageDirectory();
		    String dirName=SDFile.getAbsolutePath()+File.separator+MParamValueDef.OUTPUTFILEDIR;
		    File Builddir = new File(dirName);  
		    if (!Builddir.exists()) {  
		    	Builddir.mkdir(); //如果该文件夹不存在，则进行创建  
		    }
		    fileName=dirName+File.separator+MParamValueDef.OUTRECORDFILENAME;
		    File Buildfile = new File(fileName);
		    if (!Buildfile.exists()) {  
		    	Buildfile.createNewFile(); //如果该文件不存在，则进行创建  
		    }
		    // Each call opens, appends and closes the file, so output from earlier calls and
		    // earlier runs stays in it.
		    OutputStreamWriter contentfile = new OutputStreamWriter(new FileOutputStream(Buildfile,true), "GBK");//true为增加,false为清空
		    BufferedWriter fileOutputSdcard = new BufferedWriter(contentfile);
            fileOutputSdcard.append(fileContent);
            fileOutputSdcard.close();
            Result=true;
	    }
	}catch (Exception e) {
		String ShowMessage="手机SDCARD不可用！"+fileName;
       Toast.makeText(context,ShowMessage,Toast.LENGTH_LONG).show();
       Result=false;
      }
	 return Result;
}

//依次枚举输出画册数据库的必要数据到txt数据文件
public void OutPutAlbumDataToFile(Context context,AlbumDataDbAdapter mDbHelper) {
	
	// Writes a header that is Java source text declaring a list, then one AlbumData.add line per
	// row with the fields joined by the separator string "$#@@#$" and ended by a newline, so the
	// file reads as a code snippet.
	try {
      this.WriteStringToFile(context,"List<String> AlbumData = new ArrayList<String>();\n");
       } catch (Exception e) {
       String ShowMessage="写文件错误";
      Toast.makeText(context,ShowMessage,Toast.LENGTH_LONG).show();
      }
	String FileDirAndName="";
	Cursor mCursor = mDbHelper.getAllAlbumData();
	// getColumnIndex returns -1 for a column the cursor lacks, and reading index -1 throws, so
	// these names must match the table's columns.
	int name_id=mCursor.getColumnIndex("_id");
	int namealbumid=mCursor.getColumnIndex("albumid");
	int namealbumtype=mCursor.getColumnIndex("Albumtype");
	int namealbumname=mCursor.getColumnIndex("albumname");
	int nameplaytype=mCursor.getColumnIndex("playtype");
	int nametimeinterval=mCursor.getColumnIndex("timeinterval");
	int namemusicgroupid=mCursor.getColumnIndex("musicgroupid");
	int namefacerawfile=mCursor.getColumnIndex("facerawfile");
	int namefacebitmapfile=mCursor.getColumnIndex("facebitmapfile");
	int namealbumface=mCursor.getColumnIndex("albumface");
	int namefaceframe=mCursor.getColumnIndex("faceframe");
	int namefacebackground=mCursor.getColumnIndex("facebackground");
	int namesmallface=mCursor.getColumnIndex("smallface");
	int namesmallframe=mCursor.getColumnIndex("smallframe");
	int namesmallbackground=mCursor.getColumnIndex("smallbackground");
	int namealbumbottom=mCursor.getColumnIndex("albumbottom");
	int namedealtime=mCursor.getColumnIndex("dealtime");
	int namemainid=mCursor.getColumnIndex("mainid");
    while (mCursor.moveToNext()) {
    	Calbumdata mTabClass = new Calbumdata();
    	mTabClass._id=mCursor.getInt(name_id);
    	mTabClass.albumid=mCursor.getString(namealbumid);
    	mTabClass.albumtype=mCursor.getInt(namealbumtype);
    	mTabClass.albumname=mCursor.getString(namealbumname);
    	mTabClass.playtype=mCursor.getInt(nameplaytype);
    	mTabClass.timeinterval=mCursor.getInt(nametimeinterval);
    	mTabClass.musicgroupid=mCursor.getString(namemusicgroupid);
    	mTabClass.facerawfile=mCursor.getString(namefacerawfile);
    	mTabClass.facebitmapfile=mCursor.getString(namefacebitmapfile);
    	mTabClass.albumface=mCursor.getString(namealbumface);
    	mTabClass.faceframe=mCursor.getInt(namefaceframe);
    	mTabClass.facebackground=mCursor.getInt(namefacebackground);
    	mTabClass.smallface=mCursor.getString(namesmallface);
    	mTabClass.smallframe=mCursor.getInt(namesmallframe);
    	mTabClass.smallbackground=mCursor.getInt(namesmallbackground);
    	mTabClass.albumbottom=mCursor.getString(namealbumbottom);
    	mTabClass.dealtime=mCursor.getString(namedealtime);
    	mTabClass.mainid=mCursor.getString(namemainid);
    	// The face picture path is rewritten to SAMPLEFILEDIR on external storage plus its bare
    	// file name; _id is read but not written.
    	String OnlyFileName=mTabClass.facerawfile.substring(mTabClass.facerawfile.lastIndexOf(File.separator)+1);
		String OnlyFileDir=GetSDcardAbsolutePath()+File.separator+MParamValueDef.SAMPLEFILEDIR;
		FileDirAndName=OnlyFileDir+File.separator+OnlyFileName;
    	String RowString="AlbumData.add(\""+
    	String.valueOf(mTabClass.albumid)+"$#@@#$"+
    	String.valueOf(mTabClass.albumtype)+"$#@@#$"+
    	String.valueOf(mTabClass.albumname)+"$#@@#$"+
    	String.valueOf(mTabClass.playtype)+"$#@@#$"+
    	String.valueOf(mTabClass.timeinterval)+"$#@@#$"+
    	String.valueOf(mTabClass.musicgroupid)+"$#@@#$"+
    	FileDirAndName+"$#@@#$"+
    	String.valueOf(mTabClass.facebitmapfile)+"$#@@#$"+
    	String.valueOf(mTabClass.albumface)+"$#@@#$"+
    	String.valueOf(mTabClass.faceframe)+"$#@@#$"+
    	String.valueOf(mTabClass.facebackground)+"$#@@#$"+
    	String.valueOf(mTabClass.smallface)+"$#@@#$"+
    	String.valueOf(mTabClass.smallframe)+"$#@@#$"+
    	String.valueOf(mTabClass.smallbackground)+"$#@@#$"+
    	String.valueOf(mTabClass.albumbottom)+"$#@@#$"+
    	String.valueOf(mTabClass.dealtime)+"$#@@#$"+
    	String.valueOf(mTabClass.mainid)+"\");\n";
    	
    	try {
  	      this.WriteStringToFile(context,RowString);
  	       } catch (Exception e) {
  	       String ShowMessage="写文件错误";
  	      Toast.makeText(context,ShowMessage,Toast.LENGTH_LONG).show();
  	      }
    }
    mCursor.close();
	
}
/**
 * Exports album-picture rows in the same line format under the AlbumPicture list; rowid is read
 * but not written, and picturetext is read as an int.
 */
public void OutPutAlbumPictureToFile(Context context, AlbumPictureDbAdapter mDbHelper) {
	
	try {
      this.WriteStringToFile(context, "List<String> AlbumPicture = new ArrayList<String>();\n");
       } catch (Exception e) {
       String ShowMessage="写文件错误";
      Toast.makeText(context,ShowMessage,Toast.LENGTH_LONG).show();
      }
	
	Cursor mCursor = mDbHelper.getAllAlbumPicture();
	
	int nameRowId = mCursor.getColumnIndex("_id");
	int nameAlbumId = mCursor.getColumnIndex("albumid");
	int namePictureId = mCursor.getColumnIndex("pictureid");
	int namePictureNo = mCursor.getColumnIndex("pictureno");
	int namePictureText = mCursor.getColumnIndex("picturetext");
	int nameEffectType = mCursor.getColumnIndex("effecttype");
	int namePictureFrame = mCursor.getColumnIndex("pictureframe");
	int namePictureBackground = mCursor.getColumnIndex("picturebackgroud");
	int nameDealTime = mCursor.getColumnIndex("dealtime");
	int nameMainId = mCursor.getColumnIndex("mainid");
    while (mCursor.moveToNext()) {
    	Calbumpicture mTabClass = new Calbumpicture();
    	
    	mTabClass.rowid=mCursor.getInt(nameRowId);
    	mTabClass.albumid=mCursor.getString(nameAlbumId);
    	mTabClass.pictureid=mCursor.getString(namePictureId);
    	mTabClass.pictureno=mCursor.getInt(namePictureNo);
    	mTabClass.picturetext=mCursor.getInt(namePictureText);
    	mTabClass.effecttype=mCursor.getInt(nameEffectType);
    	mTabClass.pictureframe=mCursor.getInt(namePictureFrame);
    	mTabClass.picturebackground=mCursor.getInt(namePictureBackground);
    	mTabClass.dealtime=mCursor.getString(nameDealTime);
    	mTabClass.mainid=mCursor.getString(nameMainId);
    	
    	String RowString="AlbumPicture.add(\""+
    	mTabClass.albumid+"$#@@#$"+
    	mTabClass.pictureid+"$#@@#$"+
    	String.valueOf(mTabClass.pictureno)+"$#@@#$"+
    	String.valueOf(mTabClass.picturetext)+"$#@@#$"+
    	String.valueOf(mTabClass.effecttype)+"$#@@#$"+
    	String.valueOf(mTabClass.pictureframe)+"$#@@#$"+
    	String.valueOf(mTabClass.picturebackground)+"$#@@#$"+
    	mTabClass.dealtime+"$#@@#$"+
    	mTabClass.mainid+"\");\n";
    			
    	try {
  	      this.WriteStringToFile(context, RowString);
  	       } catch (Exception e) {
  	       String ShowMessage="写文件错误";
  	      Toast.makeText(context,ShowMessage,Toast.LENGTH_LONG).show();
  	      }
    }
    mCursor.close();
	
}
/**
 * Exports picture rows under PictureData with rawfile written as stored; the rawdir slot carries
 * the SAMPLEFILEDIR path, and the fitbitmapfile slot that path joined with the whole rawfile
 * value, not with its last segment.
 */
public void OutPutPictureDataToFile(Context context, PictureDataDbAdapter mDbHelper) {
	
	try {
      this.WriteStringToFile(context, "List<String> PictureData = new ArrayList<String>();\n");
       } catch (Exception e) {
       String ShowMessage="写文件错误";
      Toast.makeText(context,ShowMessage,Toast.LENGTH_LONG).show();
      }
	
	Cursor mCursor = mDbHelper.getAllPicturedata();
	
	int name_id=mCursor.getColumnIndex("_id");
	int namerawfile=mCursor.getColumnIndex("rawfile");
	int namerawtype=mCursor.getColumnIndex("rawtype");
	int namerawdir=mCursor.getColumnIndex("rawdir");
	int namebitmapfile=mCursor.getColumnIndex("bitmapfile");
	int namebitmapdir=mCursor.getColumnIndex("bitmapdir");
	int namefitbitmapfile=mCursor.getColumnIndex("fitbitmapfile");
	int namedealtime=mCursor.getColumnIndex("dealtime");
	int namemainid=mCursor.getColumnIndex("mainid");
    while (mCursor.moveToNext()) {
    	Cpicturedata mTabClass = new Cpicturedata();
    	
    	mTabClass.rowid=mCursor.getInt(name_id);
    	mTabClass.rawfile=mCursor.getString(namerawfile);
    	mTabClass.rawtype=mCursor.getInt(namerawtype);
    	mTabClass.rawdir=mCursor.getString(namerawdir);
    	mTabClass.bitmapfile=mCursor.getString(namebitmapfile);
    	mTabClass.bitmapdir=mCursor.getString(namebitmapdir);
    	mTabClass.fitbitmapfile=mCursor.getString(namefitbitmapfile);
    	mTabClass.dealtime=mCursor.getString(namedealtime);
    	mTabClass.mainid=mCursor.getString(namemainid);
    	
    	String OnlyFileName=mTabClass.rawfile;
    	String OnlyFileDir=GetSDcardAbsolutePath()+File.separator+MParamValueDef.SAMPLEFILEDIR;
		String FileDirAndName=OnlyFileDir+File.separator+OnlyFileName;
    	String RowString="PictureData.add(\""+
    	String.valueOf(mTabClass.rawfile)+"$#@@#$"+
    	String.valueOf(mTabClass.rawtype)+"$#@@#$"+
    	OnlyFileDir+"$#@@#$"+
    	String.valueOf(mTabClass.bitmapfile)+"$#@@#$"+
    	String.valueOf(mTabClass.bitmapdir)+"$#@@#$"+
    	FileDirAndName+"$#@@#$"+
    	String.valueOf(mTabClass.dealtime)+"$#@@#$"+
    	String.valueOf(mTabClass.mainid)+"\");\n";
    			
    	try {
  	      this.WriteStringToFile(context, RowString);
  	       } catch (Exception e) {
  	       String ShowMessage="写文件错误";
  	      Toast.makeText(context,ShowMessage,Toast.LENGTH_LONG).show();
  	      }
    }
    mCursor.close();
	
}
/**
 * Exports effect rows under AlbumEffect: album id, effect type and value, deal time and main id;
 * _id is read but not written.
 */
public void OutPutAlbumEffectToFile(Context context, AlbumEffectDbAdapter mDbHelper) {
	
	try {
      this.WriteStringToFile(context, "List<String> AlbumEffect = new ArrayList<String>();\n");
       } catch (Exception e) {
       String ShowMessage="写文件错误";
      Toast.makeText(context,ShowMessage,Toast.LENGTH_LONG).show();
      }
	
	Cursor mCursor = mDbHelper.getAllAlbumEffect();
	
	int name_id = mCursor.getColumnIndex("_id");
	int namealbumid = mCursor.getColumnIndex("albumid");
	
	int nameeffecttype = mCursor.getColumnIndex("effecttype");
	int nameeffectvalue = mCursor.getColumnIndex("effectvalue");
	
	int namedealtime = mCursor.getColumnIndex("dealtime");
	int namemainid = mCursor.getColumnIndex("mainid");
    while (mCursor.moveToNext()) {
    	Calbumeffect mTabClass = new Calbumeffect();
    	
    	mTabClass._id=mCursor.getInt(name_id);
    	mTabClass.albumid=mCursor.getString(namealbumid);
    	mTabClass.effecttype=mCursor.getInt(nameeffecttype);
    	mTabClass.effectvalue=mCursor.getInt(nameeffectvalue);
    	mTabClass.dealtime=mCursor.getString(namedealtime);
    	mTabClass.mainid=mCursor.getString(namemainid);
    	
    	String RowString="AlbumEffect.add(\""+
    	mTabClass.albumid+"$#@@#$"+
    	String.valueOf(mTabClass.effecttype)+"$#@@#$"+
    	String.valueOf(mTabClass.effectvalue)+"$#@@#$"+
    	mTabClass.dealtime+"$#@@#$"+
    	mTabClass.mainid+"\");\n";
    			
    	try {
  	      this.WriteStringToFile(context, RowString);
  	       } catch (Exception e) {
  	       String ShowMessage="写文件错误";
  	      Toast.makeText(context,ShowMessage,Toast.LENGTH_LONG).show();
  	      }
    	
    }
    mCursor.close();
	
}
/**
 * Exports word rows under PictureWord: the text as stored, then colour, model, body, x and y
 * location and action type as numbers.
 */
public void OutPutPictureWordToFile(Context context, PictureWordDbAdapter mDbHelper) {
	
	try {
      this.WriteStringToFile(context, "List<String> PictureWord = new ArrayList<String>();\n");
       } catch (Exception e) {
       String ShowMessage="写文件错误";
      Toast.makeText(context,ShowMessage,Toast.LENGTH_LONG).show();
      }
	
	Cursor mCursor = mDbHelper.getAllPictureWord();
	
	int namerowid = mCursor.getColumnIndex("_id");
	int namealbumid = mCursor.getColumnIndex("albumid");
	int namepictureid = mCursor.getColumnIndex("pictureid");
	int namewordtext = mCursor.getColumnIndex("wordtext");
	int namewordcolor = mCursor.getColumnIndex("wordcolor");
	int namewordmodel = mCursor.getColumnIndex("wordmodel");
	int namewordbody = mCursor.getColumnIndex("wordbody");
	int namexlocation = mCursor.getColumnIndex("xlocation");
	int nameylocation = mCursor.getColumnIndex("ylocation");
	int nameactiontype = mCursor.getColumnIndex("actiontype");
	int namedealtime = mCursor.getColumnIndex("dealtime");
	int namemainid = mCursor.getColumnIndex("mainid");
    while (mCursor.moveToNext()) {
    	Cpictureword mTabClass = new Cpictureword();
    	
    	mTabClass.rowid=mCursor.getInt(namerowid);
    	mTabClass.albumid=mCursor.getString(namealbumid);
    	mTabClass.pictureid=mCursor.getString(namepictureid);
    	mTabClass.wordtext=mCursor.getString(namewordtext);
    	mTabClass.wordcolor=mCursor.getInt(namewordcolor);
    	mTabClass.wordmodel=mCursor.getInt(namewordmodel);
    	mTabClass.wordbody=mCursor.getInt(namewordbody);
    	mTabClass.xlocation=mCursor.getInt(namexlocation);
    	mTabClass.ylocation=mCursor.getInt(nameylocation);
    	mTabClass.actiontype=mCursor.getInt(nameactiontype);
    	mTabClass.dealtime=mCursor.getString(namedealtime);
    	mTabClass.mainid=mCursor.getString(namemainid);
    	
    	String RowString="PictureWord.add(\""+
    	mTabClass.albumid+"$#@@#$"+
    	mTabClass.pictureid+"$#@@#$"+
    	mTabClass.wordtext+"$#@@#$"+
    	String.valueOf(mTabClass.wordcolor)+"$#@@#$"+
    	String.valueOf(mTabClass.wordmodel)+"$#@@#$"+
    	String.valueOf(mTabClass.wordbody)+"$#@@#$"+
    	String.valueOf(mTabClass.xlocation)+"$#@@#$"+
    	String.valueOf(mTabClass.ylocation)+"$#@@#$"+
    	String.valueOf(mTabClass.actiontype)+"$#@@#$"+
    	mTabClass.dealtime+"$#@@#$"+mTabClass.mainid+"\");\n";
    			
    	try {
  	      this.WriteStringToFile(context, RowString);
  	       } catch (Exception e) {
  	       String ShowMessage="写文件错误";
  	      Toast.makeText(context,ShowMessage,Toast.LENGTH_LONG).show();
  	      }
    	
    }
    mCursor.close();
}
/**
 * Exports sound rows under SoundMusic. The album slot is always the literal 1, and the data slot
 * is SAMPLEMUSICDIR on external storage plus the bare file name of sounddata.
 */
public void OutPutSoundMusicToFile(Context context, SoundMusicDbAdapter mDbHelper) {
	try {
      this.WriteStringToFile(context, "List<String> SoundMusic = new ArrayList<String>();\n");
       } catch (Exception e) {
       String ShowMessage="写文件错误";
      Toast.makeText(context,ShowMessage,Toast.LENGTH_LONG).show();
      }
	
	Cursor mCursor = mDbHelper.getAllSoundMusic();
	
	int name_id = mCursor.getColumnIndex("_id");
	int namemainid = mCursor.getColumnIndex("mainid");
	int namealbumid = mCursor.getColumnIndex("albumid");
	int nameplaytype = mCursor.getColumnIndex("playtype");
	
	int namesoundno = mCursor.getColumnIndex("soundno");
	int namesoundid = mCursor.getColumnIndex("soundid");
	int namesoundtype = mCursor.getColumnIndex("soundtype");
	int namesoundtitle = mCursor.getColumnIndex("soundtitle");
	
	int namesoundalbum = mCursor.getColumnIndex("soundalbum");
	int namesoundartist = mCursor.getColumnIndex("soundartist");
	int namesounddata = mCursor.getColumnIndex("sounddata");
	int namesoundduration = mCursor.getColumnIndex("soundduration");
	int namesoundsize = mCursor.getColumnIndex("soundsize");
    while (mCursor.moveToNext()) {
    	Csoundmusic mTabClass = new Csoundmusic();
    	
    	mTabClass._id=mCursor.getInt(name_id);
    	mTabClass.mainid=mCursor.getString(namemainid);
    	mTabClass.albumid=mCursor.getString(namealbumid);
    	mTabClass.playtype=mCursor.getInt(nameplaytype);
    	mTabClass.soundno=mCursor.getInt(namesoundno);
    	mTabClass.soundid=mCursor.getInt(namesoundid);
    	mTabClass.soundtype=mCursor.getInt(namesoundtype);
    	mTabClass.soundtitle=mCursor.getString(namesoundtitle);
    	mTabClass.soundalbum=mCursor.getString(namesoundalbum);
    	mTabClass.soundartist=mCursor.getString(namesoundartist);
    	mTabClass.sounddata=mCursor.getString(namesounddata);
    	mTabClass.soundduration=mCursor.getInt(namesoundduration);
    	mTabClass.soundsize=mCursor.getInt(namesoundsize);
    	
    	String OnlyFileName=mTabClass.sounddata.substring(mTabClass.sounddata.lastIndexOf(File.separator)+1);
    	String OnlyFileDir=GetSDcardAbsolutePath()+File.separator+MParamValueDef.SAMPLEMUSICDIR;
		String FileDirAndName=OnlyFileDir+File.separator+OnlyFileName;
    	String RowString="SoundMusic.add(\""+
    	String.valueOf(mTabClass.mainid)+"$#@@#$"+
    	String.valueOf(mTabClass.albumid)+"$#@@#$"+
    	String.valueOf(mTabClass.playtype)+"$#@@#$"+
    	String.valueOf(mTabClass.soundno)+"$#@@#$"+
    	String.valueOf(mTabClass.soundid)+"$#@@#$"+
    	String.valueOf(mTabClass.soundtype)+"$#@@#$"+
    	String.valueOf(mTabClass.soundtitle)+"$#@@#$"+
    	"1"+"$#@@#$"+
    	String.valueOf(mTabClass.soundartist)+"$#@@#$"+
    	FileDirAndName+"$#@@#$"+
    	String.valueOf(mTabClass.soundduration)+"$#@@#$"+
    	String.valueOf(mTabClass.soundsize)+"\");\n";
    	try {
    	      this.WriteStringToFile(context,RowString);
    	       } catch (Exception e) {
    	       String ShowMessage="写文件错误";
    	      Toast.makeText(context,ShowMessage,Toast.LENGTH_LONG).show();
    	      }
    	
    }
    mCursor.close();
}
/**
 * True for any existing path, a folder as well as a file.
 */
public boolean JudgeFileIsExist(String fileName) {
	return new File(fileName).exists();
}
}
