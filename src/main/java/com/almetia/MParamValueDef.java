/*
 * Holds the fixed values the album app shares: reward points, screen-size ratios, numeric mode
 * codes, storage and asset folder names, preference keys, timing values, display text and the ids
 * of its frame and background drawables. The class has no methods or mutable fields, so there is
 * no call order to follow. Other classes read these members directly. Most are primitive or String
 * constants, but the four drawable arrays are built when the class is first initialised.
 */
package com.almetia;

/**
 * (定义了项目里面所需要的固定值)
 */
public class MParamValueDef {
    public static final int USERFREETIMES = 2;//免费的功能
    /**
     * With these two values, one login plus two completed tasks adds 20 + 2 × 30 = 80 points.
     */
    public static final int ONCELOGINJIFEN = 20;//每次登录的积分
    public static final int ONETASKJIFEN = 30;//执行一次任务后的积分
    /**
     * NONEWPICTURE and ISNEWPICTURE are the two states of one flag, false and true, so code can
     * name either outcome without a bare literal.
     */
    public static final boolean NONEWPICTURE = false;//不添加新图片
    public static final boolean ISNEWPICTURE = true;//添加新图片
    public static final boolean NOINITALBUMDATA = false;//没有默认相册
    public static final boolean NOBACKUPALBUMDATA = false;//没有备份相册
    /**
     * These three strings are key names, not the stored values, so every reader and writer of the
     * same entry must use the same constant.
     */
    public static final String SHAREDPREFERDEFAULTALBUM = "sharedpreferdefaultalbum";//首选项默认相册
    public static final String NEWOLDALBUMMARK = "newoldalbummark";//新建相册还是重建相册
    public static final String PIXDEFAULTALBUMID = "pixdefaultalbumid";//默认相册id
    public static final int IMAGEVIEWPADDING = 5;//imageview的外边框
    /**
     * Each ratio is a fraction of the screen, so for a 480-pixel side, 0.8 gives 384 pixels and
     * FRAMESCREENRATIO 0.05 gives 24.
     */
    public static final float FACESCREENRATIO = 0.8F;//图片占屏幕的比例
    public static final float PLAYSCREENRATIO = 1F;//图片播放占屏幕的比例
    public static final float FACEFRAMESCREENRATIO = 0.04F;//图片与边框的比例
    public static final float FRAMESCREENRATIO = 0.05F;//边框占屏幕的比例
    public static final float FRAMEBACKWORDERECTSCREENRATIO = 0.88F;//边框长方形背景占屏幕的比例
    public static final float FRAMEBACKWORDLANDSCREENRATIO = 0.85F;//图片占边框长方形横向的比例
    public static final float FRAMEBACKGROUNDSCREENRATIO =0.9F;// 边框圆形背景占屏幕的比例
    public static final float BACKGROUNDSCREENRATIO =0.9F;// 背景占屏幕的比例
    /**
     * The VERTICAL pair is taller than wide (520 over 350), while the LEVERL/LEVEL pair below is
     * wider than tall (400 over 240).
     */
    public static final int VERTICALSIZEWID = 350;
    public static final int VERTICALSIZELEN = 520;
    public static final int LEVERLSIZEWID = 400;
    public static final int LEVELSIZELEN = 240;
    public static final int FULLSCREENIMAGECOLUMNS = 4;//程序左上角能同时容纳几张图片
    public static final int BRIGHTTODIM =  22;//亮色转暗色随机变换
    public static final int DIMTOBRIGHT =  21;//暗色转亮色随机变换
    /**
     * Each mode code is paired with a size: 0 with 16, 1 with 19 and 2 with 22, rising by 3 per
     * step.
     */
    public static final int BIGMODEL =  2;//最大模式值
    public static final int MIDDLEMODEL =  1;//中间模式值
    public static final int SMALLMODEL =  0;//最小模式值
    public static final float BIGMODELSIZE =  22;//最大模式值
    public static final float MIDDLEMODELSIZE =  19;//中间模式值
    public static final float SMALLMODELSIZE =  16;//最小模式值
    /**
     * The rotation codes run from 1 to 4 and none of them is 0.
     */
    public static final int DEASIL90DEGREE = 1;//顺时针90度
    public static final int DEASIL360DEGREE = 2;//顺时针360度
    public static final int ANTI90DEGREE = 3;//逆时针90度
    public static final int ANTI360DEGREE = 4;//逆时针360度
    public static final int SMALLCOMPRESSQUALITY = 100;//固定的小图片压缩质量
    public static final int SELECTPICTUREROWS = 2;//画廊显示几行图片
    public static final int SPECIALLISTROWS = 5;//动作音乐显示几行图片
    /**
     * The three play modes use the codes 0, 1 and 2, so no two modes share a value.
     */
    public static final int HANDLEPLAY = 2;//手动播放
    public static final int MAGICLANTERNPLAY = 0;//自动播放
    public static final int GRIDDINGPLAY = 1;//网格播放
    /**
     * These entry-direction codes run from 31 to 34 and do not overlap with the brightness codes
     * 21 and 22 above.
     */
    public static final int RIGHTENTER = 32;
    public static final int LEFTENTER = 31;
    public static final int UPENTER = 33;
    public static final int DOWNENTER = 34;
    public static final int HANDSLIDEDISTANCE = 100;//上下左右滑动的间距
    public static final int FITSCREENCOMPRESSQUALITY = 60;//适应屏幕的压缩质量
    public static final int FITFACECOMPRESSQUALITY = 80;//适应小图片的压缩质量
    public static final int BRIGHTDIMTIMES =  2500;//每隔多少次进行此项目随机的明暗变换
    public static final String WAITADDPICTITLE = "相册加载中";//等待标题
    public static final String WAITINGMESSAGE = "请稍等……";//等待提示
    public static final String MSGWAITDEALPICTURE = "图片优化处理中以节省手机空间，请稍等！首次处理图片目录慢，以后就快了！";//处理图片时的等待提示

    //存储方式根目录
    public static final String APPROOTDIR = "MyAlbumRoot";
    /**
     * This full path repeats APPROOTDIR and the SampleMusic folder by hand instead of building it
     * from SAMPLEMUSICDIR. Renaming either of those therefore also needs a change here.
     */
    public static final String SYSPLAYDEFAULTMUSIC = "/sdcard/MyAlbumRoot/SampleMusic/liangzhuhuajie.mp3";
    /**
     * These folder paths are relative and have no leading slash; for example, SAMPLEFILEDIR
     * resolves to "MyAlbumRoot/SampleFile".
     */
    public static final String SAMPLEFILEDIR = APPROOTDIR+"/SampleFile";
    public static final String SAMPLEMUSICDIR = APPROOTDIR+"/SampleMusic";
    public static final String BITMAPDIR = APPROOTDIR+"/ObjBitMap";
    public static final String ALBUMFACEDIR = APPROOTDIR+"/AlbumFace";
    public static final String OUTPUTFILEDIR = APPROOTDIR+"/OutPutFile";
    public static final String ALBUMPLAYDIR = APPROOTDIR+"/PlayBitMap";

    /**
     * The first four asset folder names match the last part of SAMPLEFILEDIR, SAMPLEMUSICDIR,
     * BITMAPDIR and ALBUMFACEDIR. Renaming one side without the other breaks that match.
     */
    public static final String ASSETSSAMPLEFILE = "SampleFile";
    public static final String ASSETSSAMPLEMUSIC = "SampleMusic";
    public static final String ASSETSOBJBITMAP = "ObjBitMap";
    public static final String ASSETSALBUMFACE = "AlbumFace";
    public static final String ASSETSFACEPICTURENAME = "firstpagepicture.png";

    //有米相关参数
    public static final boolean YOUMIJIFEN = true;//是否使用有米积分
    public static final int YOUMIINITJIFEN = 0;//有米的初始积分
    public static final boolean YOUMIGUANGGAO = true;//是否使用有米广告

    public static final String YOUMIID = "YOUR_YOUMI_APP_ID";
    public static final String YOUMIPASSWORD = "YOUR_YOUMI_APP_SECRET";

    public static final int PLAYPICTUREINTERVAL =  3000;//播放图片的间隔

    public static final String GETEFFECTTYPEVALUE = "geteffecttypevalue";

    /**
     * The picture type codes are 0, 1 and 2, and 0 is kept for a format that is not recognised.
     */
    public static final int PICTUREUNKNOWN = 0;
    public static final int PICTUREJPG = 1;
    public static final int PICTUREPNG = 2;

    public static final int PICTUREREADYINTERVAL = 2000;//多少时间以后做动画

    /**
     * These are key names under which the width and height are stored, not sizes themselves.
     */
    public static final String PICTURESIZEWIDTH = "SizeWidth";//图片宽度
    public static final String PICTURESIZEHEIGHT = "SizeHeight";//图片高度

    public static final int PLAYVIEWLENGTH = 45;//右边显示的图片间距

    public static final int FLYACTIONNUMS = 4;//左右飞入或飞出动作数量

    public static final int ACTIONTIMESDELAY = 2000;//渐变动作的延时

    /**
     * The separator is built from $, # and @. If a field's own text contains this sequence, the
     * line is cut at that point. Since $ is a regex anchor, the separator has to be quoted before
     * it is passed to String.split.
     */
    public static final String FILEFIELDSPLIT = "$#@@#$";//每行里面的字段分割符号

    public static final String PLAYMUSICSERVERNAME = "com.almetia.Play_Music_Server";
    /**
     * The music states use 0 for loop, 1 for play once and 2 for stop, so the order differs from
     * the order the constants are declared in.
     */
    public static final int MUSICPLAYSTOP = 2;//播放状态停止
    public static final int MUSICPLAYCIRCLE = 0;//播放状态循环
    public static final int MUSICPLAYONCE =1;//播放状态一次

    public static final String OUTRECORDFILENAME = "OutPutRowFile.txt";//输出记录文件


    public static final int IMAGEVIEWSIZESMALL = 10;//小图片的尺寸

    /**
     * BOLDBODY and NORMALBODY are a 1/0 pair, in the same style as WORDHAVEACTION and WORDNOACTION
     * further down.
     */
    public static final int BOLDBODY = 1;//加粗体
    public static final int NORMALBODY = 0;//不加粗体

    /**
     * These are key strings; EFFECT_PICTUREREAL below is EFFECT_PICTURE with "real" added, so the
     * two keys stay distinct.
     */
    public static final String EFFECT_ARROW = "effectarrowexplain";
    public static final String EFFECT_NUMBER = "effectnumberexplain";
    public static final String EFFECT_TEXT = "effecttextexplain";
    public static final String EFFECT_PICTURE = "effectpictureexplain";

    public static final String EFFECT_PICTUREREAL = "effectpictureexplainreal";

    public static final String MYRAWPICTUREROOT = "MyPictureRoot";//原始图片根目录名称
    public static final String MYRAWPICTURESUBNAME = "SD卡其它图片目录-";//原始图片子目录名称
    /**
     * Six is the count of subfolders under MYRAWPICTUREROOT that carry the MYRAWPICTURESUBNAME
     * label.
     */
    public static final int MYRAWPICTURESUBNUMS = 6;//原始图片子目录数量
    public static final String MYRAWPICTURESUBPIX = "SubDir";//原始图片子目录前缀

    /**
     * Both camera paths are relative and use "/" as the separator. The second one starts with a
     * dot, which on Unix-like file systems marks a hidden folder.
     */
    public static final String CAMERARAWPATHONENAME = "DCIM/Camera";//目录结构1原始子目录路径
    public static final String CAMERARAWONENAME = "手机相机默认目录-1";//目录结构1原始子目录名称

    public static final String CAMERARAWPATHTWONAME = "DCIM/.thumbnails";//目录结构2原始子目录路径
    public static final String CAMERARAWTWONAME = "手机相机默认目录-2";//目录结构2原始子目录名称

    public static final int MUSICLONG = 10;//显示的音乐名称长度

    //有米广告区域高度
    public static final int ADVERTISEMENTHIGHT = 80;

    public static final int DEFAULTALBUMNUMS = 4;//默认相册数量

    /**
     * BACKGROUNDNUMS and FRAMENUMS match the 16 entries in each drawable array below. If an array
     * grows or shrinks, the count must change with it, or index loops will miss entries or go past
     * the end.
     */
    public static final int BACKGROUNDNUMS = 16;//背景图片个数
    public static final int FRAMENUMS = 16;//边框图片个数
    public static final int TEXTNUMS = 20;//单词个数
    public static final int SPECIALNUMS = 20;//特殊个数


    /**
     * These are Android resource ids, not ARGB colour values, so they must be resolved through the
     * app's resources before they are drawn.
     */
    public static final int GRIDPICBACKGROUND = R.color.yellow;//网格图片的背景颜色
    public static final int GRIDPICBACKGROUNDNOSEL = R.color.snow;//网格图片未选中时的背景颜色


    /**
     * Index i holds albumframe_(i+1), and SM_FRAMEARRAY lists the small versions in the same
     * order, so one index picks a matching pair; for example, index 0 gives albumframe_1 and
     * sm_albumframe_1.
     */
    public static final  int[] FRAMEARRAY = {
            R.drawable.albumframe_1,
            R.drawable.albumframe_2,
            R.drawable.albumframe_3,
            R.drawable.albumframe_4,
            R.drawable.albumframe_5,
            R.drawable.albumframe_6,
            R.drawable.albumframe_7,
            R.drawable.albumframe_8,
            R.drawable.albumframe_9,
            R.drawable.albumframe_10,
            R.drawable.albumframe_11,
            R.drawable.albumframe_12,
            R.drawable.albumframe_13,
            R.drawable.albumframe_14,
            R.drawable.albumframe_15,
            R.drawable.albumframe_16
    };

    public static final  int[] SM_FRAMEARRAY = {
            R.drawable.sm_albumframe_1,
            R.drawable.sm_albumframe_2,
            R.drawable.sm_albumframe_3,
            R.drawable.sm_albumframe_4,
            R.drawable.sm_albumframe_5,
            R.drawable.sm_albumframe_6,
            R.drawable.sm_albumframe_7,
            R.drawable.sm_albumframe_8,
            R.drawable.sm_albumframe_9,
            R.drawable.sm_albumframe_10,
            R.drawable.sm_albumframe_11,
            R.drawable.sm_albumframe_12,
            R.drawable.sm_albumframe_13,
            R.drawable.sm_albumframe_14,
            R.drawable.sm_albumframe_15,
            R.drawable.sm_albumframe_16
    };

    /**
     * The backgrounds follow the same scheme: index i maps to facebackground_(i+1) here and to
     * sm_facebackground_(i+1) in SM_BACKGROUNDARRAY.
     */
    public static final  int[] BACKGROUNDARRAY = {
            R.drawable.facebackground_1,
            R.drawable.facebackground_2,
            R.drawable.facebackground_3,
            R.drawable.facebackground_4,
            R.drawable.facebackground_5,
            R.drawable.facebackground_6,
            R.drawable.facebackground_7,
            R.drawable.facebackground_8,
            R.drawable.facebackground_9,
            R.drawable.facebackground_10,
            R.drawable.facebackground_11,
            R.drawable.facebackground_12,
            R.drawable.facebackground_13,
            R.drawable.facebackground_14,
            R.drawable.facebackground_15,
            R.drawable.facebackground_16
    };

    public static final  int[] SM_BACKGROUNDARRAY = {
            R.drawable.sm_facebackground_1,
            R.drawable.sm_facebackground_2,
            R.drawable.sm_facebackground_3,
            R.drawable.sm_facebackground_4,
            R.drawable.sm_facebackground_5,
            R.drawable.sm_facebackground_6,
            R.drawable.sm_facebackground_7,
            R.drawable.sm_facebackground_8,
            R.drawable.sm_facebackground_9,
            R.drawable.sm_facebackground_10,
            R.drawable.sm_facebackground_11,
            R.drawable.sm_facebackground_12,
            R.drawable.sm_facebackground_13,
            R.drawable.sm_facebackground_14,
            R.drawable.sm_facebackground_15,
            R.drawable.sm_facebackground_16
    };



    public static final String ALBUMDEFAULTNAME = "我的相册";

    /**
     * Going by the arrays above, the default background facebackground_6 sits at index 5 of
     * BACKGROUNDARRAY, and the default frame albumframe_8 sits at index 7 of FRAMEARRAY.
     */
    public static final int DEFAULTBACKGROUND = R.drawable.facebackground_6;
    public static final int DEFAULTFRAME = R.drawable.albumframe_8;

    /**
     * This holds the same 80 as ADVERTISEMENTHIGHT, but the two are separate constants, so
     * changing one does not change the other.
     */
    public static final int OTHADVERTISEMENTHIGHT = 80;//广告高度

    public static final int SCANMUSICINTERVAL = 3000;//扫描音乐间隔3秒


    public static final int YOUMIGUANGGAOINTERVAL = 31;//有米广告时间间隔

 public static final boolean YOUMIGUANGGAOYESTEST = false;//是否在测试阶段

    public static final String  ADDPICTUREYESNO = "ADDPICTUREYESNO";//新加图片还是育图片


    public static final int NOACTIONEFFECT = 0;//没有选中音乐动作
    public static final int WORDNOACTION = 0;//单词没有动画
    public static final int WORDHAVEACTION = 1;//单词有动画


    public static final int TIMEINTERVAL = 3000;//程序启动以后等待时间

    /**
     * Each effect type code from 0 to 4 is paired with a display label. EFFECT_ALBUM_SPECIAL and
     * EFFECT_ALBUM_ACTION hold the same text, so the text alone cannot tell those two entries
     * apart.
     */
    public static final int EFFECT_ALBUM_MUSICTYPE = 0;
    public static final String EFFECT_ALBUM_MUSIC = "相册音乐";
    public static final int EFFECT_ALBUM_FRAMETYPE = 1;
    public static final String EFFECT_ALBUM_FRAME = "相册边框";
    public static final int EFFECT_ALBUM_BACKGROUNDTYPE = 2;
    public static final String EFFECT_ALBUM_BACKGROUND = "相册背景";
    public static final int EFFECT_ALBUM_SPECIALTYPE = 3;
    public static final String EFFECT_ALBUM_SPECIAL = "相片动作";
    public static final int EFFECT_ALBUM_WORDTYPE = 4;
    public static final String EFFECT_ALBUM_WORD = "相片文字";
    public static final String EFFECT_ALBUM_ACTION = "相片动作";
    public static final boolean TASKNOLOGING = true;


    public static final int ROUNDDANGLEEGREE = 10;//圆角弧度

    public static final  boolean ISROUNDANGLE = false;//是否采用圆角


}
