/*
 * Seeds six database tables with a fixed set of four sample albums. It builds in-memory lists of
 * delimited record strings, splits each record with GetStringTabField into the shared field list
 * mTabField, and passes the fields by position to one of the six adapters passed in. Fields are
 * converted with Integer.parseInt wherever the adapter takes an int. Records refer to each other
 * through text keys: an album record's first field reappears in the picture, effect, word and
 * music records, and picture keys tie AlbumPicture rows to PictureData rows. The album keys
 * inserted stay readable in ListDefaultAlbumId after the method returns.
 */
package com.almetia;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Has no lifecycle code of its own, so the seeding method can be called on any instance. mTabField
 * and ListDefaultAlbumId are per-instance fields. Calls on one instance must not overlap, because
 * every parse replaces mTabField while an insert loop is still reading it.
 */
public class TRestoreAlbumFromBackup extends Activity{
	
	//这里只是缺省的数据
	
	public void AllTableInitDataFormAlbum(AlbumDataDbAdapter mDbHelperAD,
										  AlbumPictureDbAdapter mDbHelperAP,
										  SoundMusicDbAdapter mDbHelperSM,
										  AlbumEffectDbAdapter   mDbHelperAE,
										  PictureWordDbAdapter  mDbHelperPW,
										  PictureDataDbAdapter  mDbHelperPD)
	{
	    //1、插入缺省相册数据
        List<String>        AlbumData=new ArrayList<String>();
        // Each album record carries 17 fields, indices 0 to 16, and the insert loop reads them by
        // position. Adding or removing a field here therefore means changing the createAlbumData
        // call too. Fields 1, 3, 4, 9, 10, 12 and 13 are parsed as int and the rest go in as text.
        // Field 0 is the album key and is repeated unchanged as field 16 in all four records.
        AlbumData.add("A2012-7-16 14:59:32:58$#@@#$1$#@@#$可爱宝宝$#@@#$0$#@@#$3000$#@@#$musicgroupid$#@@#$/sdcard/MyAlbumRoot/SampleFile/p88_20120630_Baby09.jpg$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p88_20120630_Baby09.JPEG$#@@#$/sdcard/MyAlbumRoot/AlbumFace/p88_20120630_Baby09.JPEG$#@@#$2130837520$#@@#$2130837527$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p88_20120630_Baby09.JPEG$#@@#$0$#@@#$2131034122$#@@#$albumbottom$#@@#$20120716150006$#@@#$A2012-7-16 14:59:32:58");
        // Values such as 2130837520 in fields 9 and 10 still parse as int because they stay below
        // Integer.MAX_VALUE, 2147483647. A value with one more digit would throw
        // NumberFormatException in the insert loop.
        AlbumData.add("A2012-7-16 15:29:51:859$#@@#$1$#@@#$美丽风景$#@@#$0$#@@#$3000$#@@#$musicgroupid$#@@#$/sdcard/MyAlbumRoot/SampleFile/p01_2012062910_sunseatonghua.jpg$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p01_2012062910_sunseatonghua.JPEG$#@@#$/sdcard/MyAlbumRoot/AlbumFace/p01_2012062910_sunseatonghua.JPEG$#@@#$2130837520$#@@#$2130837535$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p01_2012062910_sunseatonghua.JPEG$#@@#$0$#@@#$2131034122$#@@#$albumbottom$#@@#$20120716152959$#@@#$A2012-7-16 15:29:51:859");
        // Field 15 is a 14-digit number kept as a string. It is never passed to parseInt, which
        // would overflow on any 14-digit value because an int holds at most 10 digits.
        AlbumData.add("A2012-7-16 15:41:37:61$#@@#$1$#@@#$美女俊男$#@@#$0$#@@#$3000$#@@#$musicgroupid$#@@#$/sdcard/MyAlbumRoot/SampleFile/p20_2012062912_xdwoman1.jpg$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p20_2012062912_xdwoman1.JPEG$#@@#$/sdcard/MyAlbumRoot/AlbumFace/p20_2012062912_xdwoman1.JPEG$#@@#$2130837510$#@@#$2130837529$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p20_2012062912_xdwoman1.JPEG$#@@#$0$#@@#$2131034122$#@@#$albumbottom$#@@#$20120716154142$#@@#$A2012-7-16 15:41:37:61");
        // The paths in fields 6, 7, 8 and 11 are stored only as text. Nothing in this method
        // reads, copies or checks the files they name.
        AlbumData.add("A2012-7-16 15:45:47:556$#@@#$1$#@@#$豪车名车$#@@#$0$#@@#$3000$#@@#$musicgroupid$#@@#$/sdcard/MyAlbumRoot/SampleFile/p50_2012062912_car8.jpg$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p50_2012062912_car8.JPEG$#@@#$/sdcard/MyAlbumRoot/AlbumFace/p50_2012062912_car8.JPEG$#@@#$2130837515$#@@#$2130837531$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p50_2012062912_car8.JPEG$#@@#$0$#@@#$2131034122$#@@#$albumbottom$#@@#$20120716154605$#@@#$A2012-7-16 15:45:47:556");
        
        // AlbumPicture rows link an album to a picture. Field 0 repeats an album key from
        // AlbumData, and field 1 equals the last field of a PictureData record. The four albums
        // get 9, 9, 11 and 9 rows, 38 in all, which is also the number of PictureData records.
        List<String>           AlbumPicture=new ArrayList<String>();
        // Each record has 9 fields: two text keys, five ints at indices 2 to 6, a 14-digit string
        // at 7 and a text value at 8. For example, this row's field 1 matches the last field of
        // the PictureData record for p88_20120630_Baby09.jpg.
        AlbumPicture.add("A2012-7-16 14:59:32:58$#@@#$2012-7-16 14:59:32:590$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716150006$#@@#$2012-7-16 15:0:6:577");
        AlbumPicture.add("A2012-7-16 14:59:32:58$#@@#$2012-7-16 14:59:33:383$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716150006$#@@#$2012-7-16 15:0:6:624");
        AlbumPicture.add("A2012-7-16 14:59:32:58$#@@#$2012-7-16 14:59:33:981$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716150006$#@@#$2012-7-16 15:0:6:659");
        AlbumPicture.add("A2012-7-16 14:59:32:58$#@@#$2012-7-16 14:59:34:617$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716150006$#@@#$2012-7-16 15:0:6:704");
        AlbumPicture.add("A2012-7-16 14:59:32:58$#@@#$2012-7-16 14:59:38:496$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716150006$#@@#$2012-7-16 15:0:6:755");
        AlbumPicture.add("A2012-7-16 14:59:32:58$#@@#$2012-7-16 14:59:45:438$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716150006$#@@#$2012-7-16 15:0:6:800");
        AlbumPicture.add("A2012-7-16 14:59:32:58$#@@#$2012-7-16 14:59:49:332$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716150006$#@@#$2012-7-16 15:0:6:843");
        AlbumPicture.add("A2012-7-16 14:59:32:58$#@@#$2012-7-16 14:59:50:416$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716150006$#@@#$2012-7-16 15:0:6:884");
        AlbumPicture.add("A2012-7-16 14:59:32:58$#@@#$2012-7-16 14:59:51:403$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716150006$#@@#$2012-7-16 15:0:6:931");

        // Rows for the second album. Their picture keys are not in ascending order (the fourth row
        // has the smallest), and the loop inserts them in list order, not sorted by key.
        AlbumPicture.add("A2012-7-16 15:29:51:859$#@@#$2012-7-16 15:23:19:388$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716153002$#@@#$2012-7-16 15:30:2:44");
        AlbumPicture.add("A2012-7-16 15:29:51:859$#@@#$2012-7-16 15:23:20:59$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716153002$#@@#$2012-7-16 15:30:2:455");
        AlbumPicture.add("A2012-7-16 15:29:51:859$#@@#$2012-7-16 15:23:20:651$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716153003$#@@#$2012-7-16 15:30:3:32");
        AlbumPicture.add("A2012-7-16 15:29:51:859$#@@#$2012-7-16 15:23:18:839$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716153003$#@@#$2012-7-16 15:30:3:610");
        AlbumPicture.add("A2012-7-16 15:29:51:859$#@@#$2012-7-16 15:23:21:222$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716153004$#@@#$2012-7-16 15:30:4:259");
        AlbumPicture.add("A2012-7-16 15:29:51:859$#@@#$2012-7-16 15:23:21:759$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716153004$#@@#$2012-7-16 15:30:4:678");
        AlbumPicture.add("A2012-7-16 15:29:51:859$#@@#$2012-7-16 15:23:22:230$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716153005$#@@#$2012-7-16 15:30:5:85");
        AlbumPicture.add("A2012-7-16 15:29:51:859$#@@#$2012-7-16 15:23:22:753$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716153005$#@@#$2012-7-16 15:30:5:441");
        AlbumPicture.add("A2012-7-16 15:29:51:859$#@@#$2012-7-16 15:23:23:284$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716153006$#@@#$2012-7-16 15:30:6:97");

        // Eleven rows for the third album. The last row points at the PictureData record for
        // p37_2012062912_gdman2.jpg.
        AlbumPicture.add("A2012-7-16 15:41:37:61$#@@#$2012-7-16 15:32:33:681$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716154145$#@@#$2012-7-16 15:41:45:176");
        AlbumPicture.add("A2012-7-16 15:41:37:61$#@@#$2012-7-16 15:32:34:548$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716154145$#@@#$2012-7-16 15:41:45:684");
        AlbumPicture.add("A2012-7-16 15:41:37:61$#@@#$2012-7-16 15:32:35:668$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716154146$#@@#$2012-7-16 15:41:46:257");
        AlbumPicture.add("A2012-7-16 15:41:37:61$#@@#$2012-7-16 15:32:36:997$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716154146$#@@#$2012-7-16 15:41:46:934");
        AlbumPicture.add("A2012-7-16 15:41:37:61$#@@#$2012-7-16 15:32:38:226$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716154147$#@@#$2012-7-16 15:41:47:359");
        AlbumPicture.add("A2012-7-16 15:41:37:61$#@@#$2012-7-16 15:32:39:521$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716154149$#@@#$2012-7-16 15:41:49:342");
        AlbumPicture.add("A2012-7-16 15:41:37:61$#@@#$2012-7-16 15:32:46:105$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716154150$#@@#$2012-7-16 15:41:50:599");
        AlbumPicture.add("A2012-7-16 15:41:37:61$#@@#$2012-7-16 15:33:0:595$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716154151$#@@#$2012-7-16 15:41:51:252");
        AlbumPicture.add("A2012-7-16 15:41:37:61$#@@#$2012-7-16 15:33:1:125$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716154151$#@@#$2012-7-16 15:41:51:761");
        AlbumPicture.add("A2012-7-16 15:41:37:61$#@@#$2012-7-16 15:33:1:595$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716154152$#@@#$2012-7-16 15:41:52:855");
        AlbumPicture.add("A2012-7-16 15:41:37:61$#@@#$2012-7-16 15:32:33:259$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716154153$#@@#$2012-7-16 15:41:53:370");

        // Nine rows for the fourth album. The fifth row's picture key matches the PictureData
        // record for p59_2012062912_car9.jpg, which sits apart from the other car records in that
        // list.
        AlbumPicture.add("A2012-7-16 15:45:47:556$#@@#$2012-7-16 15:45:48:379$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716154606$#@@#$2012-7-16 15:46:6:286");
        AlbumPicture.add("A2012-7-16 15:45:47:556$#@@#$2012-7-16 15:45:48:902$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716154609$#@@#$2012-7-16 15:46:9:645");
        AlbumPicture.add("A2012-7-16 15:45:47:556$#@@#$2012-7-16 15:45:49:491$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716154610$#@@#$2012-7-16 15:46:10:169");
        AlbumPicture.add("A2012-7-16 15:45:47:556$#@@#$2012-7-16 15:45:52:91$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716154613$#@@#$2012-7-16 15:46:13:113");
        AlbumPicture.add("A2012-7-16 15:45:47:556$#@@#$2012-7-16 15:45:47:837$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716154613$#@@#$2012-7-16 15:46:13:989");        
        AlbumPicture.add("A2012-7-16 15:45:47:556$#@@#$2012-7-16 15:45:50:67$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716154615$#@@#$2012-7-16 15:46:15:187");
        AlbumPicture.add("A2012-7-16 15:45:47:556$#@@#$2012-7-16 15:45:50:700$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716154615$#@@#$2012-7-16 15:46:15:684");
        AlbumPicture.add("A2012-7-16 15:45:47:556$#@@#$2012-7-16 15:45:51:600$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716154616$#@@#$2012-7-16 15:46:16:245");
        AlbumPicture.add("A2012-7-16 15:45:47:556$#@@#$2012-7-16 15:45:52:566$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$0$#@@#$20120716154616$#@@#$2012-7-16 15:46:16:707");
        
        // AlbumEffect records have 5 fields: the album key, an int group number at 1, an int at 2,
        // a 14-digit string at 3 and a text value at 4. The group numbers used are 1, 2 and 3, and
        // each album's rows are listed group by group.
        List<String>           AlbumEffect=new ArrayList<String>();
        // In group 1 and group 2 rows, fields 3 and 4 change from row to row. Field 4 is kept as
        // text and never parsed.
        AlbumEffect.add("A2012-7-16 14:59:32:58$#@@#$1$#@@#$2130837520$#@@#$20120716150105$#@@#$2012-7-16 15:1:5:336");
        AlbumEffect.add("A2012-7-16 14:59:32:58$#@@#$1$#@@#$2130837507$#@@#$20120716150110$#@@#$2012-7-16 15:1:10:764");
        AlbumEffect.add("A2012-7-16 14:59:32:58$#@@#$1$#@@#$2130837509$#@@#$20120716150113$#@@#$2012-7-16 15:1:13:948");
        AlbumEffect.add("A2012-7-16 14:59:32:58$#@@#$1$#@@#$2130837510$#@@#$20120716150114$#@@#$2012-7-16 15:1:14:867");
        AlbumEffect.add("A2012-7-16 14:59:32:58$#@@#$1$#@@#$2130837511$#@@#$20120716150115$#@@#$2012-7-16 15:1:15:722");
        AlbumEffect.add("A2012-7-16 14:59:32:58$#@@#$1$#@@#$2130837512$#@@#$20120716150116$#@@#$2012-7-16 15:1:16:217");
        AlbumEffect.add("A2012-7-16 14:59:32:58$#@@#$1$#@@#$2130837513$#@@#$20120716150116$#@@#$2012-7-16 15:1:16:752");
        AlbumEffect.add("A2012-7-16 14:59:32:58$#@@#$1$#@@#$2130837515$#@@#$20120716150126$#@@#$2012-7-16 15:1:26:484");
        AlbumEffect.add("A2012-7-16 14:59:32:58$#@@#$1$#@@#$2130837514$#@@#$20120716150128$#@@#$2012-7-16 15:1:28:965");        
        AlbumEffect.add("A2012-7-16 14:59:32:58$#@@#$1$#@@#$2130837518$#@@#$20120716150223$#@@#$2012-7-16 15:2:23:206");        
        // Group 2 rows for the first album start here. The same field 2 value can occur twice in
        // one album's group; for example 2130837523 appears in two rows. The loop inserts both,
        // since nothing here removes duplicates.
        AlbumEffect.add("A2012-7-16 14:59:32:58$#@@#$2$#@@#$2130837527$#@@#$20120716150244$#@@#$2012-7-16 15:2:44:674");
        AlbumEffect.add("A2012-7-16 14:59:32:58$#@@#$2$#@@#$2130837523$#@@#$20120716150314$#@@#$2012-7-16 15:3:14:314");
        AlbumEffect.add("A2012-7-16 14:59:32:58$#@@#$2$#@@#$2130837535$#@@#$20120716150318$#@@#$2012-7-16 15:3:18:27");
        AlbumEffect.add("A2012-7-16 14:59:32:58$#@@#$2$#@@#$2130837537$#@@#$20120716150318$#@@#$2012-7-16 15:3:18:761");
        AlbumEffect.add("A2012-7-16 14:59:32:58$#@@#$2$#@@#$2130837525$#@@#$20120716150332$#@@#$2012-7-16 15:3:32:54");
        AlbumEffect.add("A2012-7-16 14:59:32:58$#@@#$2$#@@#$2130837530$#@@#$20120716150333$#@@#$2012-7-16 15:3:33:651");
        AlbumEffect.add("A2012-7-16 14:59:32:58$#@@#$2$#@@#$2130837523$#@@#$20120716150335$#@@#$2012-7-16 15:3:35:695");
        AlbumEffect.add("A2012-7-16 14:59:32:58$#@@#$2$#@@#$2130837535$#@@#$20120716150338$#@@#$2012-7-16 15:3:38:419");
        AlbumEffect.add("A2012-7-16 14:59:32:58$#@@#$2$#@@#$2130837537$#@@#$20120716150339$#@@#$2012-7-16 15:3:39:115");
        AlbumEffect.add("A2012-7-16 14:59:32:58$#@@#$2$#@@#$2130837526$#@@#$20120716150414$#@@#$2012-7-16 15:4:14:776");
        AlbumEffect.add("A2012-7-16 14:59:32:58$#@@#$2$#@@#$2130837529$#@@#$20120716150422$#@@#$2012-7-16 15:4:22:845");  
        AlbumEffect.add("A2012-7-16 14:59:32:58$#@@#$2$#@@#$2130837533$#@@#$20120716150433$#@@#$2012-7-16 15:4:33:534");
        // In group 3 rows, field 2 holds small ints such as 1 to 4 and 31 to 34. Field 3 is one
        // value shared by all of the album's group 3 rows, and field 4 repeats the album key
        // instead of holding a per-row value.
        AlbumEffect.add("A2012-7-16 14:59:32:58$#@@#$3$#@@#$1$#@@#$20120716150459$#@@#$A2012-7-16 14:59:32:58");
        AlbumEffect.add("A2012-7-16 14:59:32:58$#@@#$3$#@@#$2$#@@#$20120716150459$#@@#$A2012-7-16 14:59:32:58");
        AlbumEffect.add("A2012-7-16 14:59:32:58$#@@#$3$#@@#$3$#@@#$20120716150459$#@@#$A2012-7-16 14:59:32:58");
        AlbumEffect.add("A2012-7-16 14:59:32:58$#@@#$3$#@@#$4$#@@#$20120716150459$#@@#$A2012-7-16 14:59:32:58");
        AlbumEffect.add("A2012-7-16 14:59:32:58$#@@#$3$#@@#$31$#@@#$20120716150459$#@@#$A2012-7-16 14:59:32:58");
        AlbumEffect.add("A2012-7-16 14:59:32:58$#@@#$3$#@@#$32$#@@#$20120716150459$#@@#$A2012-7-16 14:59:32:58");
        AlbumEffect.add("A2012-7-16 14:59:32:58$#@@#$3$#@@#$33$#@@#$20120716150459$#@@#$A2012-7-16 14:59:32:58");
        AlbumEffect.add("A2012-7-16 14:59:32:58$#@@#$3$#@@#$34$#@@#$20120716150459$#@@#$A2012-7-16 14:59:32:58"); 
        // The second album has only group 3 rows. Besides the usual 1 to 4 and 31 to 34, they add
        // 21 and 22.
        AlbumEffect.add("A2012-7-16 15:29:51:859$#@@#$3$#@@#$1$#@@#$20120716153037$#@@#$A2012-7-16 15:29:51:859");
        AlbumEffect.add("A2012-7-16 15:29:51:859$#@@#$3$#@@#$2$#@@#$20120716153037$#@@#$A2012-7-16 15:29:51:859");
        AlbumEffect.add("A2012-7-16 15:29:51:859$#@@#$3$#@@#$3$#@@#$20120716153037$#@@#$A2012-7-16 15:29:51:859");
        AlbumEffect.add("A2012-7-16 15:29:51:859$#@@#$3$#@@#$4$#@@#$20120716153037$#@@#$A2012-7-16 15:29:51:859");
        AlbumEffect.add("A2012-7-16 15:29:51:859$#@@#$3$#@@#$22$#@@#$20120716153037$#@@#$A2012-7-16 15:29:51:859");
        AlbumEffect.add("A2012-7-16 15:29:51:859$#@@#$3$#@@#$21$#@@#$20120716153037$#@@#$A2012-7-16 15:29:51:859");
        AlbumEffect.add("A2012-7-16 15:29:51:859$#@@#$3$#@@#$31$#@@#$20120716153037$#@@#$A2012-7-16 15:29:51:859");
        AlbumEffect.add("A2012-7-16 15:29:51:859$#@@#$3$#@@#$32$#@@#$20120716153037$#@@#$A2012-7-16 15:29:51:859");
        AlbumEffect.add("A2012-7-16 15:29:51:859$#@@#$3$#@@#$33$#@@#$20120716153037$#@@#$A2012-7-16 15:29:51:859");
        AlbumEffect.add("A2012-7-16 15:29:51:859$#@@#$3$#@@#$34$#@@#$20120716153037$#@@#$A2012-7-16 15:29:51:859");

        // The third album has ten group 1 rows, then ten group 2 rows, then the group 3 block
        // below.
        AlbumEffect.add("A2012-7-16 15:41:37:61$#@@#$1$#@@#$2130837510$#@@#$20120716154226$#@@#$2012-7-16 15:42:26:573");
        AlbumEffect.add("A2012-7-16 15:41:37:61$#@@#$1$#@@#$2130837511$#@@#$20120716154230$#@@#$2012-7-16 15:42:30:502");
        AlbumEffect.add("A2012-7-16 15:41:37:61$#@@#$1$#@@#$2130837512$#@@#$20120716154232$#@@#$2012-7-16 15:42:32:260");
        AlbumEffect.add("A2012-7-16 15:41:37:61$#@@#$1$#@@#$2130837509$#@@#$20120716154234$#@@#$2012-7-16 15:42:34:692");
        AlbumEffect.add("A2012-7-16 15:41:37:61$#@@#$1$#@@#$2130837508$#@@#$20120716154235$#@@#$2012-7-16 15:42:35:908");
        AlbumEffect.add("A2012-7-16 15:41:37:61$#@@#$1$#@@#$2130837507$#@@#$20120716154236$#@@#$2012-7-16 15:42:36:487");
        AlbumEffect.add("A2012-7-16 15:41:37:61$#@@#$1$#@@#$2130837521$#@@#$20120716154237$#@@#$2012-7-16 15:42:37:10");
        AlbumEffect.add("A2012-7-16 15:41:37:61$#@@#$1$#@@#$2130837520$#@@#$20120716154239$#@@#$2012-7-16 15:42:39:614");
        AlbumEffect.add("A2012-7-16 15:41:37:61$#@@#$1$#@@#$2130837515$#@@#$20120716154240$#@@#$2012-7-16 15:42:40:144");
        AlbumEffect.add("A2012-7-16 15:41:37:61$#@@#$1$#@@#$2130837514$#@@#$20120716154240$#@@#$2012-7-16 15:42:40:700");
        AlbumEffect.add("A2012-7-16 15:41:37:61$#@@#$2$#@@#$2130837529$#@@#$20120716154312$#@@#$2012-7-16 15:43:12:604");
        AlbumEffect.add("A2012-7-16 15:41:37:61$#@@#$2$#@@#$2130837530$#@@#$20120716154327$#@@#$2012-7-16 15:43:27:52");
        AlbumEffect.add("A2012-7-16 15:41:37:61$#@@#$2$#@@#$2130837528$#@@#$20120716154327$#@@#$2012-7-16 15:43:27:872");
        AlbumEffect.add("A2012-7-16 15:41:37:61$#@@#$2$#@@#$2130837527$#@@#$20120716154328$#@@#$2012-7-16 15:43:28:566");
        AlbumEffect.add("A2012-7-16 15:41:37:61$#@@#$2$#@@#$2130837526$#@@#$20120716154329$#@@#$2012-7-16 15:43:29:122");
        AlbumEffect.add("A2012-7-16 15:41:37:61$#@@#$2$#@@#$2130837525$#@@#$20120716154329$#@@#$2012-7-16 15:43:29:653");
        AlbumEffect.add("A2012-7-16 15:41:37:61$#@@#$2$#@@#$2130837537$#@@#$20120716154333$#@@#$2012-7-16 15:43:33:213");
        AlbumEffect.add("A2012-7-16 15:41:37:61$#@@#$2$#@@#$2130837535$#@@#$20120716154333$#@@#$2012-7-16 15:43:33:838");
        AlbumEffect.add("A2012-7-16 15:41:37:61$#@@#$2$#@@#$2130837523$#@@#$20120716154335$#@@#$2012-7-16 15:43:35:176");
        AlbumEffect.add("A2012-7-16 15:41:37:61$#@@#$2$#@@#$2130837524$#@@#$20120716154340$#@@#$2012-7-16 15:43:40:284");

        // This group 3 block uses the same field 2 values as the first album's: 1 to 4, then 31 to
        // 34.
        AlbumEffect.add("A2012-7-16 15:41:37:61$#@@#$3$#@@#$1$#@@#$20120716154350$#@@#$A2012-7-16 15:41:37:61");
        AlbumEffect.add("A2012-7-16 15:41:37:61$#@@#$3$#@@#$2$#@@#$20120716154350$#@@#$A2012-7-16 15:41:37:61");
        AlbumEffect.add("A2012-7-16 15:41:37:61$#@@#$3$#@@#$3$#@@#$20120716154350$#@@#$A2012-7-16 15:41:37:61");
        AlbumEffect.add("A2012-7-16 15:41:37:61$#@@#$3$#@@#$4$#@@#$20120716154350$#@@#$A2012-7-16 15:41:37:61");
        AlbumEffect.add("A2012-7-16 15:41:37:61$#@@#$3$#@@#$31$#@@#$20120716154350$#@@#$A2012-7-16 15:41:37:61");
        AlbumEffect.add("A2012-7-16 15:41:37:61$#@@#$3$#@@#$32$#@@#$20120716154350$#@@#$A2012-7-16 15:41:37:61");
        AlbumEffect.add("A2012-7-16 15:41:37:61$#@@#$3$#@@#$33$#@@#$20120716154350$#@@#$A2012-7-16 15:41:37:61");
        AlbumEffect.add("A2012-7-16 15:41:37:61$#@@#$3$#@@#$34$#@@#$20120716154350$#@@#$A2012-7-16 15:41:37:61");
        
        // The fourth album has ten group 1 rows, then eight group 2 rows, then eight group 3 rows.
        AlbumEffect.add("A2012-7-16 15:45:47:556$#@@#$1$#@@#$2130837515$#@@#$20120716154654$#@@#$2012-7-16 15:46:54:770");
        AlbumEffect.add("A2012-7-16 15:45:47:556$#@@#$1$#@@#$2130837514$#@@#$20120716154655$#@@#$2012-7-16 15:46:55:933");
        AlbumEffect.add("A2012-7-16 15:45:47:556$#@@#$1$#@@#$2130837518$#@@#$20120716154658$#@@#$2012-7-16 15:46:58:919");
        AlbumEffect.add("A2012-7-16 15:45:47:556$#@@#$1$#@@#$2130837519$#@@#$20120716154659$#@@#$2012-7-16 15:46:59:302");
        AlbumEffect.add("A2012-7-16 15:45:47:556$#@@#$1$#@@#$2130837520$#@@#$20120716154659$#@@#$2012-7-16 15:46:59:691");
        AlbumEffect.add("A2012-7-16 15:45:47:556$#@@#$1$#@@#$2130837521$#@@#$20120716154701$#@@#$2012-7-16 15:47:1:541");
        AlbumEffect.add("A2012-7-16 15:45:47:556$#@@#$1$#@@#$2130837508$#@@#$20120716154702$#@@#$2012-7-16 15:47:2:425");
        AlbumEffect.add("A2012-7-16 15:45:47:556$#@@#$1$#@@#$2130837510$#@@#$20120716154704$#@@#$2012-7-16 15:47:4:661");
        AlbumEffect.add("A2012-7-16 15:45:47:556$#@@#$1$#@@#$2130837511$#@@#$20120716154704$#@@#$2012-7-16 15:47:4:943");
        AlbumEffect.add("A2012-7-16 15:45:47:556$#@@#$1$#@@#$2130837512$#@@#$20120716154705$#@@#$2012-7-16 15:47:5:630");
        
        AlbumEffect.add("A2012-7-16 15:45:47:556$#@@#$2$#@@#$2130837531$#@@#$20120716154726$#@@#$2012-7-16 15:47:26:872");
        AlbumEffect.add("A2012-7-16 15:45:47:556$#@@#$2$#@@#$2130837534$#@@#$20120716154730$#@@#$2012-7-16 15:47:30:911");
        AlbumEffect.add("A2012-7-16 15:45:47:556$#@@#$2$#@@#$2130837536$#@@#$20120716154732$#@@#$2012-7-16 15:47:32:339");
        AlbumEffect.add("A2012-7-16 15:45:47:556$#@@#$2$#@@#$2130837528$#@@#$20120716154735$#@@#$2012-7-16 15:47:35:513");
        AlbumEffect.add("A2012-7-16 15:45:47:556$#@@#$2$#@@#$2130837529$#@@#$20120716154736$#@@#$2012-7-16 15:47:36:151");
        AlbumEffect.add("A2012-7-16 15:45:47:556$#@@#$2$#@@#$2130837538$#@@#$20120716154742$#@@#$2012-7-16 15:47:42:730");
        AlbumEffect.add("A2012-7-16 15:45:47:556$#@@#$2$#@@#$2130837535$#@@#$20120716154743$#@@#$2012-7-16 15:47:43:149");
        AlbumEffect.add("A2012-7-16 15:45:47:556$#@@#$2$#@@#$2130837523$#@@#$20120716154753$#@@#$2012-7-16 15:47:53:203");
        
        // This group 3 block again uses 1 to 4 and 31 to 34, with field 4 repeating the fourth
        // album's key.
        AlbumEffect.add("A2012-7-16 15:45:47:556$#@@#$3$#@@#$1$#@@#$20120716154833$#@@#$A2012-7-16 15:45:47:556");
        AlbumEffect.add("A2012-7-16 15:45:47:556$#@@#$3$#@@#$2$#@@#$20120716154833$#@@#$A2012-7-16 15:45:47:556");
        AlbumEffect.add("A2012-7-16 15:45:47:556$#@@#$3$#@@#$3$#@@#$20120716154833$#@@#$A2012-7-16 15:45:47:556");
        AlbumEffect.add("A2012-7-16 15:45:47:556$#@@#$3$#@@#$4$#@@#$20120716154833$#@@#$A2012-7-16 15:45:47:556");
        AlbumEffect.add("A2012-7-16 15:45:47:556$#@@#$3$#@@#$31$#@@#$20120716154833$#@@#$A2012-7-16 15:45:47:556");
        AlbumEffect.add("A2012-7-16 15:45:47:556$#@@#$3$#@@#$32$#@@#$20120716154833$#@@#$A2012-7-16 15:45:47:556");
        AlbumEffect.add("A2012-7-16 15:45:47:556$#@@#$3$#@@#$33$#@@#$20120716154833$#@@#$A2012-7-16 15:45:47:556");
        AlbumEffect.add("A2012-7-16 15:45:47:556$#@@#$3$#@@#$34$#@@#$20120716154833$#@@#$A2012-7-16 15:45:47:556");
        
        // PictureWord records have 11 fields: the album key, the picture key, free text, six ints
        // at indices 3 to 8, a 14-digit string at 9 and the album key again at 10. Only the first
        // album has rows here, one for each of its nine AlbumPicture rows.
        List<String>            PictureWord=new ArrayList<String>();
        // Field 3 is negative here. Integer.parseInt accepts the leading minus sign, so -16777216
        // is stored as that int.
        PictureWord.add("A2012-7-16 14:59:32:58$#@@#$2012-7-16 14:59:32:590$#@@#$聪明的男孩$#@@#$-16777216$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$1$#@@#$20120716150800$#@@#$A2012-7-16 14:59:32:58");
        PictureWord.add("A2012-7-16 14:59:32:58$#@@#$2012-7-16 14:59:33:383$#@@#$月亮上的小女孩$#@@#$-16776961$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$1$#@@#$20120716150915$#@@#$A2012-7-16 14:59:32:58");
        PictureWord.add("A2012-7-16 14:59:32:58$#@@#$2012-7-16 14:59:33:981$#@@#$运动健将$#@@#$-16777216$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$1$#@@#$20120716150959$#@@#$A2012-7-16 14:59:32:58");
        PictureWord.add("A2012-7-16 14:59:32:58$#@@#$2012-7-16 14:59:34:617$#@@#$可爱的小姑娘$#@@#$-65536$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$1$#@@#$20120716151115$#@@#$A2012-7-16 14:59:32:58");
        PictureWord.add("A2012-7-16 14:59:32:58$#@@#$2012-7-16 14:59:38:496$#@@#$小小书法家$#@@#$-16777216$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$1$#@@#$20120716151227$#@@#$A2012-7-16 14:59:32:58");
        PictureWord.add("A2012-7-16 14:59:32:58$#@@#$2012-7-16 14:59:45:438$#@@#$爱劳动的小学生$#@@#$-16776961$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$1$#@@#$20120716151559$#@@#$A2012-7-16 14:59:32:58");
        PictureWord.add("A2012-7-16 14:59:32:58$#@@#$2012-7-16 14:59:49:332$#@@#$看小鸭的小姑娘$#@@#$-65536$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$1$#@@#$20120716151735$#@@#$A2012-7-16 14:59:32:58");
        // This row and the next are listed in the opposite order from their matching AlbumPicture
        // rows. The loop keeps list order.
        PictureWord.add("A2012-7-16 14:59:32:58$#@@#$2012-7-16 14:59:51:403$#@@#$可爱的宝宝$#@@#$-65536$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$1$#@@#$20120716151852$#@@#$A2012-7-16 14:59:32:58");
        PictureWord.add("A2012-7-16 14:59:32:58$#@@#$2012-7-16 14:59:50:416$#@@#$一对好朋友$#@@#$-16777216$#@@#$1$#@@#$0$#@@#$0$#@@#$0$#@@#$1$#@@#$20120716152153$#@@#$A2012-7-16 14:59:32:58");
        
       // PictureData records have 8 fields: the file name, an int at 1, a directory, an ObjBitMap
       // path at 3 and again at 4, the full source path at 5, a 14-digit string at 6 and the
       // picture key at 7. Field 5 is field 2 joined to field 0 by a slash, for example
       // /sdcard/MyAlbumRoot/SampleFile plus p88_20120630_Baby09.jpg.
       List<String>               PictureData=new ArrayList<String>();
       // This record's picture key matches field 1 of the first AlbumPicture row and of the first
       // PictureWord row. Its ObjBitMap path equals fields 7 and 11 of the first album record.
       PictureData.add("p88_20120630_Baby09.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p88_20120630_Baby09.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p88_20120630_Baby09.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/p88_20120630_Baby09.jpg$#@@#$20120716145932$#@@#$2012-7-16 14:59:32:590");
       PictureData.add("P80_20120630_Baby01.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/P80_20120630_Baby01.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/P80_20120630_Baby01.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/P80_20120630_Baby01.jpg$#@@#$20120716145933$#@@#$2012-7-16 14:59:33:383");
       PictureData.add("P81_20120630_Baby02.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/P81_20120630_Baby02.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/P81_20120630_Baby02.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/P81_20120630_Baby02.jpg$#@@#$20120716145933$#@@#$2012-7-16 14:59:33:981");
       PictureData.add("P82_20120630_Baby03.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/P82_20120630_Baby03.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/P82_20120630_Baby03.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/P82_20120630_Baby03.jpg$#@@#$20120716145934$#@@#$2012-7-16 14:59:34:617");
       PictureData.add("P83_20120630_Baby04.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/P83_20120630_Baby04.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/P83_20120630_Baby04.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/P83_20120630_Baby04.jpg$#@@#$20120716145938$#@@#$2012-7-16 14:59:38:496");
       PictureData.add("P84_20120630_Baby05.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/P84_20120630_Baby05.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/P84_20120630_Baby05.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/P84_20120630_Baby05.jpg$#@@#$20120716145945$#@@#$2012-7-16 14:59:45:438");
       PictureData.add("P85_20120630_Baby06.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/P85_20120630_Baby06.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/P85_20120630_Baby06.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/P85_20120630_Baby06.jpg$#@@#$20120716145949$#@@#$2012-7-16 14:59:49:332");
       PictureData.add("P86_20120630_Baby07.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/P86_20120630_Baby07.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/P86_20120630_Baby07.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/P86_20120630_Baby07.jpg$#@@#$20120716145950$#@@#$2012-7-16 14:59:50:416");
       PictureData.add("P87_20120630_Baby08.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/P87_20120630_Baby08.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/P87_20120630_Baby08.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/P87_20120630_Baby08.jpg$#@@#$20120716145951$#@@#$2012-7-16 14:59:51:403");
       // This record's picture key is the smallest among the second album's pictures, yet
       // AlbumPicture lists it fourth and it sits before the p01 record here.
       PictureData.add("p09_2012062910_sunseatree.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p09_2012062910_sunseatree.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p09_2012062910_sunseatree.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/p09_2012062910_sunseatree.jpg$#@@#$20120716152318$#@@#$2012-7-16 15:23:18:839");
       // Its ObjBitMap path is the one used as fields 7 and 11 of the second album record.
       PictureData.add("p01_2012062910_sunseatonghua.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p01_2012062910_sunseatonghua.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p01_2012062910_sunseatonghua.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/p01_2012062910_sunseatonghua.jpg$#@@#$20120716152319$#@@#$2012-7-16 15:23:19:388");       
       PictureData.add("p02_2012062910_summerwatetree.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p02_2012062910_summerwatetree.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p02_2012062910_summerwatetree.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/p02_2012062910_summerwatetree.jpg$#@@#$20120716152320$#@@#$2012-7-16 15:23:20:59");
       // Field 6 repeats the value in the record before. It does not tell records apart; field 7
       // is the key that AlbumPicture rows refer to.
       PictureData.add("p03_2012062910_autumtree.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p03_2012062910_autumtree.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p03_2012062910_autumtree.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/p03_2012062910_autumtree.jpg$#@@#$20120716152320$#@@#$2012-7-16 15:23:20:651");       
       PictureData.add("p05_2012062910_housewater.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p05_2012062910_housewater.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p05_2012062910_housewater.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/p05_2012062910_housewater.jpg$#@@#$20120716152321$#@@#$2012-7-16 15:23:21:222");       
       PictureData.add("p06_2012062910_hilltree.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p06_2012062910_hilltree.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p06_2012062910_hilltree.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/p06_2012062910_hilltree.jpg$#@@#$20120716152321$#@@#$2012-7-16 15:23:21:759");       
       PictureData.add("p07_2012062910_autumwater.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p07_2012062910_autumwater.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p07_2012062910_autumwater.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/p07_2012062910_autumwater.jpg$#@@#$20120716152322$#@@#$2012-7-16 15:23:22:230");       
       PictureData.add("p08_2012062910_pakelake.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p08_2012062910_pakelake.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p08_2012062910_pakelake.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/p08_2012062910_pakelake.jpg$#@@#$20120716152322$#@@#$2012-7-16 15:23:22:753");       
       PictureData.add("p08_2012062910_pubucaihong.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p08_2012062910_pubucaihong.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p08_2012062910_pubucaihong.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/p08_2012062910_pubucaihong.jpg$#@@#$20120716152323$#@@#$2012-7-16 15:23:23:284");
       PictureData.add("p37_2012062912_gdman2.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p37_2012062912_gdman2.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p37_2012062912_gdman2.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/p37_2012062912_gdman2.jpg$#@@#$20120716153233$#@@#$2012-7-16 15:32:33:259");
       // Its ObjBitMap path is the one used as fields 7 and 11 of the third album record.
       PictureData.add("p20_2012062912_xdwoman1.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p20_2012062912_xdwoman1.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p20_2012062912_xdwoman1.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/p20_2012062912_xdwoman1.jpg$#@@#$20120716153233$#@@#$2012-7-16 15:32:33:681");
       PictureData.add("p21_2012062912_xdwoman2.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p21_2012062912_xdwoman2.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p21_2012062912_xdwoman2.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/p21_2012062912_xdwoman2.jpg$#@@#$20120716153234$#@@#$2012-7-16 15:32:34:548");
       PictureData.add("p22_2012062912_xdwoman3.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p22_2012062912_xdwoman3.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p22_2012062912_xdwoman3.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/p22_2012062912_xdwoman3.jpg$#@@#$20120716153235$#@@#$2012-7-16 15:32:35:668");
       PictureData.add("p26_2012062912_gdwoman1.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p26_2012062912_gdwoman1.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p26_2012062912_gdwoman1.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/p26_2012062912_gdwoman1.jpg$#@@#$20120716153236$#@@#$2012-7-16 15:32:36:997");
       PictureData.add("p27_2012062912_gdwoman2.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p27_2012062912_gdwoman2.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p27_2012062912_gdwoman2.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/p27_2012062912_gdwoman2.jpg$#@@#$20120716153238$#@@#$2012-7-16 15:32:38:226");
       PictureData.add("p28_2012062912_gdwoman3.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p28_2012062912_gdwoman3.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p28_2012062912_gdwoman3.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/p28_2012062912_gdwoman3.jpg$#@@#$20120716153239$#@@#$2012-7-16 15:32:39:521");
       PictureData.add("p32_2012062912_xdman1.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p32_2012062912_xdman1.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p32_2012062912_xdman1.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/p32_2012062912_xdman1.jpg$#@@#$20120716153246$#@@#$2012-7-16 15:32:46:105");
       PictureData.add("p33_2012062912_xdman2.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p33_2012062912_xdman2.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p33_2012062912_xdman2.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/p33_2012062912_xdman2.jpg$#@@#$20120716153300$#@@#$2012-7-16 15:33:0:595");
       PictureData.add("p34_2012062912_xdman3.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p34_2012062912_xdman3.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p34_2012062912_xdman3.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/p34_2012062912_xdman3.jpg$#@@#$20120716153301$#@@#$2012-7-16 15:33:1:125");
       PictureData.add("p36_2012062912_gdman1.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p36_2012062912_gdman1.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p36_2012062912_gdman1.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/p36_2012062912_gdman1.jpg$#@@#$20120716153301$#@@#$2012-7-16 15:33:1:595");
       PictureData.add("p59_2012062912_car9.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p59_2012062912_car9.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p59_2012062912_car9.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/p59_2012062912_car9.jpg$#@@#$20120716154547$#@@#$2012-7-16 15:45:47:837");
       
       // Its ObjBitMap path is the one used as fields 7 and 11 of the fourth album record.
       PictureData.add("p50_2012062912_car8.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p50_2012062912_car8.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p50_2012062912_car8.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/p50_2012062912_car8.jpg$#@@#$20120716154548$#@@#$2012-7-16 15:45:48:379");
       PictureData.add("p51_2012062912_car1.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p51_2012062912_car1.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p51_2012062912_car1.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/p51_2012062912_car1.jpg$#@@#$20120716154548$#@@#$2012-7-16 15:45:48:902");
       PictureData.add("p52_2012062912_car2.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p52_2012062912_car2.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p52_2012062912_car2.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/p52_2012062912_car2.jpg$#@@#$20120716154549$#@@#$2012-7-16 15:45:49:491");
       PictureData.add("p53_2012062912_car3.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p53_2012062912_car3.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p53_2012062912_car3.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/p53_2012062912_car3.jpg$#@@#$20120716154550$#@@#$2012-7-16 15:45:50:67");
       PictureData.add("p54_2012062912_car4.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p54_2012062912_car4.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p54_2012062912_car4.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/p54_2012062912_car4.jpg$#@@#$20120716154550$#@@#$2012-7-16 15:45:50:700");
       PictureData.add("p55_2012062912_car5.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p55_2012062912_car5.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p55_2012062912_car5.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/p55_2012062912_car5.jpg$#@@#$20120716154551$#@@#$2012-7-16 15:45:51:600");
       PictureData.add("p56_2012062912_car6.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p56_2012062912_car6.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p56_2012062912_car6.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/p56_2012062912_car6.jpg$#@@#$20120716154552$#@@#$2012-7-16 15:45:52:91");
       // This is the last record. The loop is bounded by PictureData.size(), so appending records
       // here needs no change to the loop.
       PictureData.add("p58_2012062912_car3.jpg$#@@#$1$#@@#$/sdcard/MyAlbumRoot/SampleFile$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p58_2012062912_car3.JPEG$#@@#$/sdcard/MyAlbumRoot/ObjBitMap/p58_2012062912_car3.JPEG$#@@#$/sdcard/MyAlbumRoot/SampleFile/p58_2012062912_car3.jpg$#@@#$20120716154552$#@@#$2012-7-16 15:45:52:566");
       
       // SoundMusic records have 12 fields: a text key, the album key at 1, four ints at 2 to 5,
       // text at 6, a digit at 7 passed as text, more text at 8, the music file path at 9 and two
       // ints at 10 and 11. There is one record per album, and the last three share the same file
       // path.
       List<String>            SoundMusic=new ArrayList<String>();
       // Field 8 here contains spaces and dots. It stays one field only as long as FILEFIELDSPLIT
       // contains neither of those characters.
       SoundMusic.add("2012-7-16 15:0:50:421$#@@#$A2012-7-16 14:59:32:58$#@@#$0$#@@#$0$#@@#$116$#@@#$0$#@@#$三只熊$#@@#$1$#@@#$Full House O.S.T.$#@@#$/sdcard/MyAlbumRoot/SampleMusic/threebear_baby.mp3$#@@#$0$#@@#$0");
       // The album key in field 1 ties this record to the second album. Fields 2 to 5 hold 0, 0,
       // 117, 0 here, against 0, 0, 116, 0 in the first record.
       SoundMusic.add("2012-7-16 15:30:19:122$#@@#$A2012-7-16 15:29:51:859$#@@#$0$#@@#$0$#@@#$117$#@@#$0$#@@#$梁祝-化蝶$#@@#$1$#@@#$小提琴$#@@#$/sdcard/MyAlbumRoot/SampleMusic/liangzhuhuajie.mp3$#@@#$0$#@@#$0");
       SoundMusic.add("2012-7-16 15:42:13:645$#@@#$A2012-7-16 15:41:37:61$#@@#$0$#@@#$0$#@@#$117$#@@#$0$#@@#$梁祝-化蝶$#@@#$1$#@@#$小提琴$#@@#$/sdcard/MyAlbumRoot/SampleMusic/liangzhuhuajie.mp3$#@@#$0$#@@#$0");
       SoundMusic.add("2012-7-16 15:46:28:841$#@@#$A2012-7-16 15:45:47:556$#@@#$0$#@@#$0$#@@#$117$#@@#$0$#@@#$梁祝-化蝶$#@@#$1$#@@#$小提琴$#@@#$/sdcard/MyAlbumRoot/SampleMusic/liangzhuhuajie.mp3$#@@#$0$#@@#$0");
      
       //逐条拆分记录并写入对应的表，相册ID同时记入ListDefaultAlbumId
       for(int AlbumIndex=0;AlbumIndex<AlbumData.size();AlbumIndex++)
       { 
    	   // Parses the record into mTabField. The createAlbumData call below must read mTabField
    	   // before the next parse replaces it.
    	   GetStringTabField(AlbumData.get(AlbumIndex));
           // Arguments follow field order 0 to 16. A record with fewer than 17 tokens makes
           // mTabField.get throw IndexOutOfBoundsException, and a non-numeric int field throws
           // NumberFormatException. Neither exception is caught, so the method stops there and
           // does not undo the inserts already made.
           mDbHelperAD.createAlbumData(mTabField.get(0),Integer.parseInt(mTabField.get(1)), mTabField.get(2),
        		   Integer.parseInt(mTabField.get(3)),Integer.parseInt(mTabField.get(4)), mTabField.get(5), 
        		   mTabField.get(6), mTabField.get(7), mTabField.get(8), Integer.parseInt(mTabField.get(9)), 
        		   Integer.parseInt(mTabField.get(10)), mTabField.get(11), Integer.parseInt(mTabField.get(12)), 
        		   Integer.parseInt(mTabField.get(13)), mTabField.get(14), mTabField.get(15), mTabField.get(16));
           // Records the key once its insert call has returned. Calling the method twice appends
           // the four keys again, because the list is never cleared.
           ListDefaultAlbumId.add(mTabField.get(0));
         }
       
       // Album pictures are inserted after all albums, so every album key referenced in field 0
       // already has its album row when these inserts run.
       for(int RowIndex=0;RowIndex<AlbumPicture.size();RowIndex++)
       {
     	 GetStringTabField(AlbumPicture.get(RowIndex));
         // Fields 2 to 6 are parsed as int and fields 7 and 8 go in as text, matching the 9-field
         // AlbumPicture layout.
         mDbHelperAP.createAlbumPicture(mTabField.get(0),mTabField.get(1),
        		 Integer.parseInt(mTabField.get(2)),Integer.parseInt(mTabField.get(3)), 
        		 Integer.parseInt(mTabField.get(4)),Integer.parseInt(mTabField.get(5)),
        		 Integer.parseInt(mTabField.get(6)), mTabField.get(7), mTabField.get(8));  
        }
       
       // Music rows are inserted third, after albums and album pictures, and before effects, words
       // and picture data.
       for(int RowIndex=0;RowIndex<SoundMusic.size();RowIndex++)
       {
     	 GetStringTabField(SoundMusic.get(RowIndex));
         // Fields 2 to 5, 10 and 11 are parsed as int. Field 7 is passed as text, so the adapter
         // receives the string "1", not the number.
         mDbHelperSM.createSoundMusic(mTabField.get(0), mTabField.get(1), Integer.parseInt(mTabField.get(2)),Integer.parseInt(mTabField.get(3)),
        		 Integer.parseInt(mTabField.get(4)), Integer.parseInt(mTabField.get(5)),mTabField.get(6),  mTabField.get(7), 
        		 mTabField.get(8),mTabField.get(9),Integer.parseInt(mTabField.get(10)), Integer.parseInt(mTabField.get(11)));  
       }     

       for(int RowIndex=0;RowIndex<AlbumEffect.size();RowIndex++)
       {
     	 GetStringTabField(AlbumEffect.get(RowIndex));
    	 // Fields 1 and 2 are parsed as int, and fields 3 and 4 go in as text. For a first-album
    	 // group 3 row this gives group 3, field 2 = 31 and field 4 = the album key.
    	 mDbHelperAE.createAlbumEffect(mTabField.get(0), Integer.parseInt(mTabField.get(1)), Integer.parseInt(mTabField.get(2)),
        		 mTabField.get(3), mTabField.get(4));
       }
       
       for(int RowIndex=0;RowIndex<PictureWord.size();RowIndex++)
       {
     	 GetStringTabField(PictureWord.get(RowIndex));
    	 // Field 2 is free text passed unparsed. Fields 3 to 8 become ints, for example -16776961
    	 // for the second row's field 3, and field 10 carries the album key.
    	 mDbHelperPW.createPictureWord(mTabField.get(0), mTabField.get(1), mTabField.get(2), Integer.parseInt(mTabField.get(3)), Integer.parseInt(mTabField.get(4)),
        		                    Integer.parseInt(mTabField.get(5)), Integer.parseInt(mTabField.get(6)), Integer.parseInt(mTabField.get(7)), 
        		                    Integer.parseInt(mTabField.get(8)), mTabField.get(9), mTabField.get(10));
       }

       for(int RowIndex=0;RowIndex<PictureData.size();RowIndex++)
       {
     	 GetStringTabField(PictureData.get(RowIndex));
    	 // PictureData rows are inserted last, after the AlbumPicture and PictureWord rows that
    	 // already refer to their field 7 keys. Field 1 is the only int.
    	 mDbHelperPD.createPicturedata(mTabField.get(0), Integer.parseInt(mTabField.get(1)), mTabField.get(2), mTabField.get(3), mTabField.get(4),
        		                    mTabField.get(5), mTabField.get(6), mTabField.get(7));
       }
	}
	
    /**
     * Shared between GetStringTabField and every insert loop. Each parse assigns a fresh list, so
     * a reference taken earlier keeps the old fields. The field is null until the first parse.
     */
    List<String> mTabField;
    //StringTokenizer把FILEFIELDSPLIT中的每个字符都当作分隔符，拆分结果放入mTabField
    private void GetStringTabField(String StrValue)
    {
      // Because runs of delimiter characters are skipped, a record joined with a multi-character
      // separator still yields one token per field. An empty field, however, produces no token and
      // shifts every later index down by one. A field that contains any delimiter character is
      // split in two.
      StringTokenizer token=new StringTokenizer(StrValue,MParamValueDef.FILEFIELDSPLIT);
      // A new list is made on each call rather than clearing the old one, so lists already handed
      // out are left unchanged.
      mTabField=new ArrayList<String>();
      // An empty input, or one made only of delimiters, yields an empty list. Any get in the
      // callers would then throw IndexOutOfBoundsException.
      while(token.hasMoreTokens())
      {
    	  // Tokens are added in string order, so index n holds the record's field number n,
    	  // counting from zero.
    	  mTabField.add(token.nextToken());
      }
    }
    
    /**
     * Filled only by the album loop with each album's field 0, in list order, so after one full
     * run it holds the four album keys. It is initialised at construction, so it is ready before
     * the first call even though it is declared after the method.
     */
    List<String>           ListDefaultAlbumId=new ArrayList<String>();
}
