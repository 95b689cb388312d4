/*
 * Maps integer message codes to the built-in Chinese user-interface strings: prompts, dialog
 * labels, menu names, and error and status messages. The public static int fields name the codes,
 * and MESSAGE_TABLE pairs each code with its text. getMessage resolves a code by building a
 * Hashtable from the array on its first call and reading only from that map afterward. A code with
 * no entry yields null. Entries must be final before the first lookup, because later edits to
 * MESSAGE_TABLE's elements do not reach the cache.
 */
package unnamed;

import java.util.Hashtable;

//-----------------------------------------------------------------
//
//  本地提示信息列表
//
//-----------------------------------------------------------------
public class MessageTable
{
    /**
     * The codes are plain, non-final statics. MESSAGE_TABLE copies their values once, during class
     * initialization. Assigning a new value to a constant later therefore changes neither the
     * table nor the cache, and getMessage with the new value returns null.
     */
    public static int WARNING_TITLE                        = 1;
    public static int ASTERISK                             = 2;
    public static int REMOTE_FILE_READ_ERROR               = 3;
    /**
     * No constant or entry uses code 4, so getMessage(4) returns null.
     */
    public static int CONNECTING_MESSAGE                   = 5;
    /**
     * The codes from CHANGE_PASSWORD to VERIFY_PASSWORD_LABEL are the title and field labels for a
     * password change. Each label text ends with a colon.
     */
    public static int CHANGE_PASSWORD                      = 6;
    public static int OLD_PASSWORD_LABEL                   = 7;
    public static int NEW_PASSWORD_LABEL                   = 8;
    public static int VERIFY_PASSWORD_LABEL                = 9;
    public static int ENTER_NEW_PARAMETER                  = 10;
    /**
     * YEAR_LABEL through SECOND_LABEL are single characters that read as units after a number,
     * such as the parts of a start time entered under START_TIME_LABEL.
     */
    public static int START_TIME_LABEL                     = 11;
    public static int YEAR_LABEL                           = 12;
    public static int MONTH_LABEL                          = 13;
    public static int DAY_LABEL                            = 14;
    public static int HOUR_LABEL                           = 15;
    public static int MINUTE_LABEL                         = 16;
    public static int SECOND_LABEL                         = 17;
    public static int TIME_LENGTH_LABEL                    = 18;
    public static int START_VALUE_LABEL                    = 19;
    public static int AXIS_LENGTH_LABEL                    = 20;
    /**
     * The SEPARATOR_LINE text is a fixed run of dashes, not a message.
     */
    public static int SEPARATOR_LINE                       = 21;
    /**
     * LOGIN, USERNAME_LABEL and PASSWORD_LABEL give a login title and its two field labels. INPUT,
     * CANCEL and OK are button captions.
     */
    public static int LOGIN                                = 22;
    public static int USERNAME_LABEL                       = 23;
    public static int PASSWORD_LABEL                       = 24;
    public static int DATA_OUT_OF_RANGE                    = 25;
    public static int INVALID_DATA                         = 26;
    public static int INPUT                                = 27;
    public static int CANCEL                               = 28;
    public static int OK                                   = 29;
    public static int MAX_VALUE_LABEL                      = 30;
    public static int MIN_VALUE_LABEL                      = 31;
    /**
     * The codes from MAX_CONNECTIONS_REACHED to CONNECT_RETRY_FAILED are connection and server
     * errors. DEMO_EXPIRED and SERVER_CLOSED say in their text that the program exits.
     */
    public static int MAX_CONNECTIONS_REACHED              = 32;
    public static int CANNOT_ACCEPT_CONNECTION             = 33;
    public static int CONNECTION_ERROR                     = 34;
    public static int DEMO_EXPIRED                         = 35;
    public static int SERVER_CLOSED                        = 36;
    public static int CONNECTION_LOST                      = 37;
    public static int HOST_NAME_LABEL                      = 38;
    public static int CONNECT_RETRY_FAILED                 = 39;
    /**
     * PAGE_OPEN_QUOTE ends with an opening quotation mark, and PAGE_NOT_DOWNLOADED and
     * PAGE_NOT_EXIST each begin with the closing one. A page name placed between the two texts
     * therefore forms one quoted message.
     */
    public static int PAGE_OPEN_QUOTE                      = 40;
    public static int PAGE_NOT_DOWNLOADED                  = 41;
    public static int PAGE_NOT_EXIST                       = 42;
    /**
     * The FONT_NAME text is a font family name rather than a message. It is still looked up
     * through getMessage like any other entry.
     */
    public static int FONT_NAME                            = 43;
    /**
     * PAGE_OPEN_FAILED and DOWNLOADING_PAGE_FILE end with a colon so that a page name can follow.
     * WAIT_SUFFIX begins with a comma so that it can come after that name.
     */
    public static int PAGE_OPEN_FAILED                     = 44;
    public static int DOWNLOADING_PAGE_FILE                = 45;
    public static int WAIT_SUFFIX                          = 46;
    public static int PAGE_LOAD_FAILED                     = 47;
    /**
     * USER_LOGIN through DISCONNECT are action captions. NONE is the word used where no user is
     * logged in.
     */
    public static int USER_LOGIN                           = 48;
    public static int USER_LOGOUT                          = 49;
    public static int NONE                                 = 50;
    public static int LOGOUT                               = 51;
    public static int WRONG_PASSWORD                       = 52;
    public static int RELOGIN                              = 53;
    public static int CONNECT                              = 54;
    public static int DISCONNECT                           = 55;
    public static int SELECT_WINDOW                        = 56;
    public static int PICTURE_WINDOW                       = 57;
    public static int INFO_WINDOW                          = 58;
    public static int HOMEPAGE                             = 59;
    public static int ONLINE                               = 60;
    public static int FAQ                                  = 61;
    public static int DOWNLOAD_SOFTWARE                    = 62;
    public static int TECH_SUPPORT                         = 63;
    public static int ABOUT_ELLIPSIS                       = 64;
    public static int LOADING_INFO                         = 65;
    /**
     * OPERATION_MENU, WINDOW_MENU and HELP_MENU are short menu titles. The entries just above them
     * are menu item captions.
     */
    public static int OPERATION_MENU                       = 66;
    public static int WINDOW_MENU                          = 67;
    public static int HELP_MENU                            = 68;
    public static int CLOSE_PICTURE                        = 69;
    public static int SHOW_PICTURE                         = 70;
    public static int DISCONNECTED_MESSAGE                 = 71;
    public static int ABOUT                                = 72;
    public static int CLICK_LINK_PROMPT                    = 73;
    public static int PROGRESS_LABEL                       = 74;
    /**
     * USERNAME_EMPTY through PASSWORD_MISMATCH are validation prompts for the login and password
     * dialogs.
     */
    public static int USERNAME_EMPTY                       = 75;
    public static int ENTER_OLD_PASSWORD                   = 76;
    public static int ENTER_NEW_PASSWORD                   = 77;
    public static int PASSWORD_MISMATCH                    = 78;
    public static int COMPANY_NAME                         = 79;
    public static int COPYRIGHT_NOTICE                     = 80;
    public static int PRODUCT_VERSION                      = 81;
    public static int CLOSE                                = 82;
    /**
     * STATUS_NOT_CONNECTED_LONG is a complete status line that includes its own user part.
     * STATUS_LABEL starts with a comma and is only a fragment, joined after other text and
     * followed by STATUS_CONNECTED or STATUS_NOT_CONNECTED.
     */
    public static int STATUS_NOT_CONNECTED_LONG            = 83;
    public static int STATUS_NOT_CONNECTED                 = 84;
    public static int STATUS_CONNECTED                     = 85;
    public static int STATUS_LABEL                         = 86;
    public static int SERVER_REFUSED                       = 87;
    public static int NO_PERMISSION                        = 88;
    public static int ALARM_GROUP                          = 89;

    /**
     * Each entry pairs a code constant with its text. Order here does not matter, because lookups
     * go through the hash. If two entries shared a code, the later one would replace the earlier
     * one in the cache. final fixes only the array reference; the entries and their public fields
     * stay writable.
     */
    public static final MessageEntry[] MESSAGE_TABLE =
    {
        new MessageEntry(WARNING_TITLE                      , "警告!"),
        new MessageEntry(ASTERISK                           , "*"),
        new MessageEntry(REMOTE_FILE_READ_ERROR             , "远程文件读取错误，可能是文件丢失或者格式错误。"),
        new MessageEntry(CONNECTING_MESSAGE                 , "正在试图与主机建立连接,请等待..."),
        new MessageEntry(CHANGE_PASSWORD                    , "修改口令"),
        new MessageEntry(OLD_PASSWORD_LABEL                 , "旧口令："),
        new MessageEntry(NEW_PASSWORD_LABEL                 , "新口令："),
        new MessageEntry(VERIFY_PASSWORD_LABEL              , "校验口令："),
        new MessageEntry(ENTER_NEW_PARAMETER                , "输入新参数"),
        new MessageEntry(START_TIME_LABEL                   , "起始时间:"),
        new MessageEntry(YEAR_LABEL                         , "年"),
        new MessageEntry(MONTH_LABEL                        , "月"),
        new MessageEntry(DAY_LABEL                          , "日"),
        new MessageEntry(HOUR_LABEL                         , "时"),
        new MessageEntry(MINUTE_LABEL                       , "分"),
        new MessageEntry(SECOND_LABEL                       , "秒"),
        new MessageEntry(TIME_LENGTH_LABEL                  , "时间长度:"),
        new MessageEntry(START_VALUE_LABEL                  , "起始值："),
        new MessageEntry(AXIS_LENGTH_LABEL                  , "数值轴长度："),
        new MessageEntry(SEPARATOR_LINE                     , "------------------------------------------------------------"),
        new MessageEntry(LOGIN                              , "登录"),
        new MessageEntry(USERNAME_LABEL                     , "用户名："),
        new MessageEntry(PASSWORD_LABEL                     , "口令："),
        new MessageEntry(DATA_OUT_OF_RANGE                  , "数据超出范围"),
        new MessageEntry(INVALID_DATA                       , "数据输无效"),
        new MessageEntry(INPUT                              , "输入"),
        new MessageEntry(CANCEL                             , "取消"),
        new MessageEntry(OK                                 , "确定"),
        new MessageEntry(MAX_VALUE_LABEL                    , "最大值："),
        new MessageEntry(MIN_VALUE_LABEL                    , "最小值："),
        new MessageEntry(MAX_CONNECTIONS_REACHED            , "服务器已达到允许连接用户数量"),
        new MessageEntry(CANNOT_ACCEPT_CONNECTION           , "不能接收新的连接！"),
        new MessageEntry(CONNECTION_ERROR                   , "连接错误！"),
        new MessageEntry(DEMO_EXPIRED                       , "演示版运行时间到，程序退出！"),
        new MessageEntry(SERVER_CLOSED                      , "服务器已经关闭，程序退出！"),
        new MessageEntry(CONNECTION_LOST                    , "与数据服务器的连接丢失，可能主机已经被关闭，请检查！"),
        new MessageEntry(HOST_NAME_LABEL                    , "主机名："),
        new MessageEntry(CONNECT_RETRY_FAILED               , "多次连接都联系不上主机，可能已经关闭，请检查！"),
        new MessageEntry(PAGE_OPEN_QUOTE                    , "页面：“"),
        new MessageEntry(PAGE_NOT_DOWNLOADED                , "”还没有被下载，无法打印。"),
        new MessageEntry(PAGE_NOT_EXIST                     , "”不存在，无法打印！"),
        new MessageEntry(FONT_NAME                          , "宋体"),
        new MessageEntry(PAGE_OPEN_FAILED                   , "页面无法打开，您请求的页面未发布，或者不存在这个画面："),
        new MessageEntry(DOWNLOADING_PAGE_FILE              , "正在下载画面文件："),
        new MessageEntry(WAIT_SUFFIX                        , "，请等待..."),
        new MessageEntry(PAGE_LOAD_FAILED                   , "打开画面失败，可能是网络出现问题或者数据格式不对！"),
        new MessageEntry(USER_LOGIN                         , "用户登录"),
        new MessageEntry(USER_LOGOUT                        , "用户注销"),
        new MessageEntry(NONE                               , "无"),
        new MessageEntry(LOGOUT                             , "注销"),
        new MessageEntry(WRONG_PASSWORD                     , "密码错误或者不存在！请重新登录！"),
        new MessageEntry(RELOGIN                            , "重新登录"),
        new MessageEntry(CONNECT                            , "连接"),
        new MessageEntry(DISCONNECT                         , "断开连接"),
        new MessageEntry(SELECT_WINDOW                      , "选择窗口"),
        new MessageEntry(PICTURE_WINDOW                     , "画面窗口"),
        new MessageEntry(INFO_WINDOW                        , "信息窗口"),
        new MessageEntry(HOMEPAGE                           , "示例公司主页"),
        new MessageEntry(ONLINE                             , "示例在线"),
        new MessageEntry(FAQ                                , "NetKingview FAQ"),
        new MessageEntry(DOWNLOAD_SOFTWARE                  , "示例软件下载"),
        new MessageEntry(TECH_SUPPORT                       , "示例技术支持"),
        new MessageEntry(ABOUT_ELLIPSIS                     , "关于..."),
        new MessageEntry(LOADING_INFO                       , "正在加载画面信息..."),
        new MessageEntry(OPERATION_MENU                     , "操作"),
        new MessageEntry(WINDOW_MENU                        , "窗口"),
        new MessageEntry(HELP_MENU                          , "帮助"),
        new MessageEntry(CLOSE_PICTURE                      , "关闭画面"),
        new MessageEntry(SHOW_PICTURE                       , "显示画面"),
        new MessageEntry(DISCONNECTED_MESSAGE       , "已中断与服务器得连接。"),
        new MessageEntry(ABOUT                              , "关于"),
        new MessageEntry(CLICK_LINK_PROMPT          , "请单击以下画面链接进入画面"),
        new MessageEntry(PROGRESS_LABEL                     , "进度："),
        new MessageEntry(USERNAME_EMPTY                     , "用户名不能为空，请输入！"),
        new MessageEntry(ENTER_OLD_PASSWORD                 , "请输入原来的密码！"),
        new MessageEntry(ENTER_NEW_PASSWORD                 , "请输入新的密码！"),
        new MessageEntry(PASSWORD_MISMATCH                  , "密码输入不一致，请确认！"),
        new MessageEntry(COMPANY_NAME                       ,"示例科技有限公司"),
        new MessageEntry(COPYRIGHT_NOTICE                   , "Copyright 1995-2002 版权所有(R)"),
        new MessageEntry(PRODUCT_VERSION                    , "－－“组态王”网络版 6.5"),
        new MessageEntry(CLOSE                              , "关闭"),
        new MessageEntry(STATUS_NOT_CONNECTED_LONG  , "用户：无。状态：未连接服务器，请点击连接按钮！"),
        new MessageEntry(STATUS_NOT_CONNECTED               , "未连接服务器，请点击连接按钮！"),
        new MessageEntry(STATUS_CONNECTED                   , "已连接服务器。"),
        new MessageEntry(STATUS_LABEL                       , "，状态："),
        new MessageEntry(SERVER_REFUSED,"服务器拒绝连接，可能是缺少网络加密狗或者连接数目过多。"),
        new MessageEntry(NO_PERMISSION,"您没有配置用户的权限"),
        new MessageEntry(ALARM_GROUP,"选择报警组")
    };

    /**
     * Null until the first getMessage call, then keyed by Integer code with String values. Setting
     * it back to null makes the next call rebuild it from MESSAGE_TABLE, which is the way to pick
     * up changed entries.
     */
    public static Hashtable messageCache = null;

    /**
     * Returns the text for code, or null when no entry has that code. Example:
     * getMessage(MessageTable.OK) looks up 29 and returns the OK entry's text.
     */
    public static String getMessage(int code)
    {
        if (messageCache == null)
        {
            // The initial capacity is the entry count. Hashtable still grows if its load factor is
            // passed, so this only sizes the first allocation.
            messageCache = new Hashtable(MESSAGE_TABLE.length);

            for (int n = 0; n < MESSAGE_TABLE.length; n++)
            {
                // Codes are boxed to be Hashtable keys. Integer compares by value, so the fresh
                // Integer built in the lookup below matches this key.
                messageCache.put(Integer.valueOf(MESSAGE_TABLE[n].code), MESSAGE_TABLE[n].text);
            }
        }

        // A missing code makes get return null. Casting null to String succeeds, so the caller
        // receives null rather than an exception.
        return (String)messageCache.get(Integer.valueOf(code));
    }
}
