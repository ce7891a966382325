/*
 * Holds the server base address and a long list of endpoint path templates, each of which begins
 * with the "??" placeholder. Callers turn a template into a full URL with getBaseUrl, which swaps
 * every "??" for the base address. getBaseUrlByToken does the same and then replaces each
 * remaining "?" with a token. The base address is read once, when the class loads, from the
 * mall.base_url system property, or else from the built-in default. The templates are public
 * static and not final, so all callers share one copy and any of them can reassign a value.
 */
package com.torsavel.mall.netUtil;

/**
 * Holds only static members. Many endpoint names repeat in several groups, so the path segment,
 * such as /v1/accounts/, /v1/mallyou/ or /v1/mall/, is often the only difference between two
 * templates.
 */
public class UrlControl {

    private static String BASE_URL=System.getProperty("mall.base_url", "https://api.shop.example");



    //  app用户协议
    public static String PRIVACY =       "??/static/protocol/privacy_protocol.html";

    /**
     * Returns the base address with no path; HttpUtils.commonGetRequest without a url argument
     * sends its GET straight to this value.
     */
    public static String getBASE_URL() {
        return BASE_URL;
    }

    public   static String getBaseUrl(String urlRes){

       // Reassigns only the parameter, so the template constant keeps its placeholder for the next
       // call.
       urlRes=urlRes.replace("??",getBASE_URL());
        return urlRes;
    }

    /**
     * Substitutes the base first and the token second; a null token makes the second replace throw
     * NullPointerException.
     */
    public   static String getBaseUrlByToken(String token,String urlRes){

        // This must run before the single "?" replacement; done the other way round, each of the
        // two characters in "??" would receive the token and the base address would never be
        // inserted.
        urlRes=urlRes.replace("??",getBASE_URL());
        urlRes=urlRes.replace("?", token);
        return urlRes;
    }


    //1.账户--
    //获取验证码
    public static String VERTIFYCODE =    "??/v1/accounts/opgetverifycode";
    //校验验证码（忘记密码）
    public static String INVCODE =        "??/v1/accounts/opinvitationcodeverify";
    //设置密码（注册和找回）
    public static String SETPWD =         "??/v1/accounts/opsetpassword";
    //登录
    public static String LOGIN =          "??/v1/accounts/oplogin";
    //退出登录
    public static String LOGOUT =         "??/v1/member/oploginout";
    //启动页
    public static String STATRPAGE =      "??/v1/accounts/opstartuppage ";
    //注册
    public static String REGISTER =       "??/v1/accounts/opregister";
    //微信登录注册（调用微信登录接口）
    public static String WXLOGIN =        "??/v1/accounts/opmemberwechatoauth";
    //微信登录注册（调用极光登录接口）
    public static String WXPHONE =        "??/v1/accounts/opmemberbindcellphone";
    //获取用户编辑信息
    public static String PORDEAGE =       "??/v1/flight/opgetpassengeragestage";
    //编辑保存用户
    public static String PORDEUPLOAD =    "??/v1/flight/optpupload";
    //登录注册时校验下手机号
    public static String LOGINPHONE =     "??/v1/accounts/opcellphonecheck";


    //2.首页--
    public static String OPHOMEINDEX =    "??/v1/home/ophomeindex";
    //位置
    public static String LOCATION =       "??/v1/home/oplocation";
    //商品列表
    public static String GOODSLIST =      "??/v1/home/opgoodslist";
    //商品搜索
    public static String GOODSSEARCH =    "??/v1/home/opgoodssearch";
    //商品分享
    public static String GOODSSHARE =     "??/v1/home/opsharegoodsinfo";
    //商品详情
    public static String OPGOODSINFO =    "??/v1/home/opgoodsinfo";
    //会员运营专区，
    public static String OPBOARDINFPO =   "??/v1/home/opboardinfocheck";

    //--收藏
    //收藏列表
    public static String COLLECTIONLIST = "??/v1/home/opmembercollectionlist";
    //添加收藏
    public static String COLLECTADD =     "??/v1/home/opmembercollectionadd";

    //--搜索
    public static String SEARCHINFO =     "??/v1/home/opsearchinfo";

    //--物料
    //根据条件获取商品物料列表
    public static String MATERIAL =       "??/v1/home/opgoodsmaterialidlist";

    //--今日必推
    public static String TODAYMUST =      "??/v1/home/opgoodsdaymust";

    //--好券攻略
    public static String STRATEGYLIST =   "??/v1/home/opgoodsstrategylist";

    //--新人专享
    public static String NEWPEOPLE =      "??/v1/home/opnewactivityitemidlist";

    //--新人专享是否显示
    public static String NEWPEOPLECHECK = "??/v1/home/opnewactivityitemidcheck";
    //--足迹列表
    public static String FOOTLIST =       "??/v1/home/opmemberbrowselist";
    //--收藏状态
    public static String FAVORITESID =    "??/v1/home/opgoodsfavoritesidlist";
    //--为你推荐
    public static String GOODSRECOMMEND = "??/v1/home/opgoodsitemidrecommend";


    //--提交pid
    public static String MINIIMG =        "??/v1/mallyou/opGoodsCreateMiniImg";
    //--拼团返回的小程序码
    public static String GROUPIMG =       "??/v1/mallyou/opfightgroupcreateminiImg";
    //--添加用户接口
    public static String OPMEMBERADD =    "??/v1/member/opmemberoperatoradd";
    //--中心首页
    public static String DATACENTER =     "??/v1/datacenter/opdatacenterindex";
    //个人专线数据
    public static String DATALINE =       "??/v1/datacenter/opdatacentersellerdatalist";
    //股东专线数据
    public static String DATAGROUPLINE =  "??/v1/datacenter/opdatacenterstoresdatalist";
    //京东表格列表
    public static String DATAJDTABLE =    "??/v1/datacenter/opdatacenterbusinessdatalist";
    //个人专线
    public static String DATASHOPLIST =   "??/v1/datacenter/opdatacentersellerinfo";
    //京东专线
    public static String DATASHOPJD =     "??/v1/datacenter/opdatacenterbusinessdatainfo";

    //股东专线
    public static String DATAGROUP =      "??/v1/datacenter/opdatacenterstoresinfo";
    //专线推广页
    public static String DATAPROMOTEINFO ="??/v1/datacenter/opdatacenterpromoteinfo";
    //专线推广数据列表
    public static String DATAPROMOTELIST= "??/v1/datacenter/opdatacenterpromotelist";
    //推荐商品列表
    public static String DATACOMMENDLIST= "??/v1/mallyou/opgoodsrecommendlist";


    //物料素材
    public static String PROTYPELIST =    "??/v1/material/opmaterialtypeidlist";
    /**
     * Shares the /v1/material/ segment with PROTYPELIST and PROSHARE; like every template here, it
     * has no host until it goes through getBaseUrl.
     */
    public static String PROHOME =        "??/v1/material/opmaterialalllist";
    //物料素材分享
    public static String PROSHARE =       "??/v1/material/opmaterialnumadd";
    //3.C--中心--
    //提现
    //--提现解绑
    //查看提现
    public static String WITHDRAWINFO =   "??/v1/member/opcashapplyinfo";
    //提现
    public static String WITHDRAW =       "??/v1/member/opcashapply";
    //提现列表
    public static String WITHDRAWLIST =   "??/v1/member/opcashapplylist";
    //修复支付宝
    public static String FIXALIPAY =      "??/v1/member/opsecurityalipaysave";
    //综合列表
    public static String SECURITYLIST =   "??/v1/member/opsecuritylist";
    //提现列表
    public static String ALIPAYINFO =     "??/v1/member/opsecurityalipayinfo";
    //注销账号
    public static String ACCOUNTOUT =     "??/v1/member/opaccountcancellation";
    //绑定支付宝
    public static String BINDALIPAYADD =  "??/v1/member/opsecurityalipayadd";

    //--设置密码
    //设置账号密码
    public static String OPSECURITYLIST = "??/v1/member/opsecuritylist";
    //保存密码
    public static String SETPASSWORD =    "??/v1/member/opsetpasswordsave";

    //设置账号昵称
    public static String NICKNAMESAVE =   "??/v1/member/opsetnicknamesave";
    //设置账号性别
    public static String NSETSEXSAVE =    "??/v1/member/opsetsexsave";
    //保存并获取个人信息
    public static String UPIMAGE =        "??/v1/member/opsetheaderimgsave";
    //会员信息
    public static String VIPINFO =        "??/v1/member/opmemberinfo";


    //领券中心
    public static String  EXCLUSCODE =    "??/v1/member/opinvitationcodeinfo";
    //--营销订单--
    //营销中心订单详情
    public static String ORDERRECOVERY =  "??/v1/member/oporderrecovery";
    //营销中心订单--
    public static String OPORDERLIST =    "??/v1/member/oporderlist";
    //--专享登陆
    //伟片管家
    public static String VIPACCESSTB =    "??/v1/member/opmemberaccesstaobaooauthinfo";

    /**
     * The YX address templates from here through YXADDRESSADD all sit under /v1/mallyou/ and use
     * the same endpoint names as the MY address group under /v1/mall/ further down; YXCITY and
     * MYCITY differ only in that segment.
     */
    public static String YXCITY=         "??/v1/mallyou/opsystemarea";
    /**
     * Resolves to opaddressset, the same endpoint name that MYDEFAULT uses under /v1/mall/.
     */
    public static String YXADDRESSSET=   "??/v1/mallyou/opaddressset";
    public static String YXADDRESSDEL=   "??/v1/mallyou/opaddressdelete";
    /**
     * Editing resolves to opaddresssave and adding to opaddressadd, so the two actions reach
     * different endpoints.
     */
    public static String YXADDRESSEDIT=  "??/v1/mallyou/opaddresssave";
    public static String YXADDRESSLIST=  "??/v1/mallyou/opaddresslist";
    public static String YXADDRESSADD=   "??/v1/mallyou/opaddressadd";
    //购物车--
    public static String YXCARTLIST=     "??/v1/mallyou/opgoodscartlist";
    /**
     * YXCARTADD and YXCARTDEL complete the cart set with YXCARTLIST above, and they mirror
     * MYADDCART and MYDELECT under /v1/mall/.
     */
    public static String YXCARTADD=      "??/v1/mallyou/opgoodscartadd";
    public static String YXCARTDEL=      "??/v1/mallyou/opgoodscartdelete";

    /**
     * Counterpart of MYSHOPUWLIU; the two differ only in the /v1/mallyou/ versus /v1/mall/
     * segment.
     */
    public static String YXYSHOPUWLIU =  "??/v1/mallyou/opordermallexpressdelivery";
    /**
     *商品接口
     */
    //九元首页
    public static String YXHOME =         "??/v1/mallyou/opmallindex";
    //商品列表
    public static String YXGOODSLIST =    "??/v1/mallyou/opgoodsmalllist";
    //九元秒杀时间列表
    public static String YXTIMELIST =     "??/v1/mallyou/opgoodsmallseckilltimelist";
    //根据日期获取相应时间段的商品列表
    public static String YXTIMESECKILL =  "??/v1/mallyou/opgoodsmallseckilllist";
    //商品品牌专场自定义列表
    public static String YXSPECIALNEW =   "??/v1/mallyou/opgoodsmallspecialnewlist";
    //商品品牌专场列表
    public static String YXSPECTYPE   =   "??/v1/mallyou/opgoodsspectype";
    //商品品牌专场商品详情
    public static String YXSPECDETAIL =   "??/v1/mallyou/opgoodsspecdetail";
    //商品详情
    public static String YXGOODSINFO =    "??/v1/mallyou/opgoodsmallinfo";
    //商品专场秒杀
    public static String YXGOODSSECKILL =  "??/v1/mallyou/opgoodsmallspeciallist";
    //商品搜索
    public static String YXSEARCH =       "??/v1/mallyou/opgoodsmallsearch";
    //新增修改加入购物车
    public static String YXGOODSSET =     "??/v1/mallyou/opgoodscartset";

    /**
     *九元订单
     */
    //购物车-立即购买订单确认
    public static String YXSUREORDER =    "??/v1/mallyou/opordermallconfirm";
    //九元提交订单
    public static String YXSUBMITORDER =  "??/v1/mallyou/opordermallsubmit";
    //九元获取可用余额
    public static String YXTOTALMONEY =   "??/v1/mallyou/opassetaccountinfo";
    //--九元订单列表
    public static String YXORDERLIST =    "??/v1/mallyou/opordermalllist";
    //--九元确认收货
    public static String YXSURE =         "??/v1/mallyou/opordermallreceipt";
    //--九元获取订单状态数量
    public static String YXORDERSETING =  "??/v1/mallyou/opordermallset";
    //--九元订单详情
    public static String YXORDERINFO =    "??/v1/mallyou/opordermallinfo";

    //--优惠券领取
    public static String YXCOUPONADD =    "??/v1/coupons/opgetcouponsadd";
    //--优惠券首页
    public static String YXCOUPONINDEX =  "??/v1/coupons/opcouponsindex";
    //--优惠券记录列表
    public static String YXCOUPONLIST =   "??/v1/coupons/opcouponsrecordlist";

    /**
     * 用友微信释放授权
     */
    //--商户授权
    public static String YXPAYMCH=        "??/v1/payyou/opunionpaymch";

    //--支付发起
    public static String YXPLACEORDER =   "??/v1/payyou/opunionpaymakeorder";


    //*********************************************拍单申请退款start*****************************************

    //搭乘航班获取主动退款原因列表
    public static String PORDEFUNDS=     "??/v1/flight/oprefundsearch";

    //申请退款接口
    public static String PORDEAPPLY=     "??/v1/flight/opapplyrefund";

    //*********************************************拍单申请退款end*****************************************
    //获取行李规则
    public static String PORDEBAG=       "??/v1/flight/opbaggagerule";
    //修改订单
     public static String PORDECHANGS=   "??/v1/flight/opchangesearch";


    //*********************************************油卡*****************************************
    //油卡首页
    public static String OILHOMELIST=    "??/v1/tuanyou/optuanyougetoilnolist";
    //油卡详情
    public static String OILDETAILS=      "??/v1/tuanyou/optuanyougetoilnoinfo";
    //油卡常见问题
    public static String OILPROBLEM=     "??/v1/tuanyou/opoilproblemlist";
    //油卡跳面表URL
    public static String OILPAYURL=      "??/v1/tuanyou/optuanyouredirectiontodo";
    //油卡订单列表
    public static String OILORFERLIST=   "??/v1/tuanyou/optuanyouoilorderlist";

    //*********************************************拍单*****************************************
    //机票首页数据
    public static String PLANEHOME=      "??/v1/flight/opgetflightindex";
    //拍单首页热门城市
    public static String PLANETHREE=     "??/v1/flight/opgetcitythreecodelist";
    //搜索机场名称
    public static String PLANETHREESEARCH="??/v1/flight/opsearchcitythreecodelist";
    //搜索机票查询数据
   public static String PLANESEARCH=     "??/v1/flight/opgetflightlist";
    //搜索日历
   public static String PLANEDATE=       "??/v1/flight/opgetweekflightlist";
    //选择底价
   public static String PLANEPRICE=      "??/v1/flight/opgetflightprice";
    //检测价格是否变动
   public static String PLANECHECK=      "??/v1/flight/oppayvalidate";
    //生成订单
   public static String PLANEORDER=      "??/v1/flight/opcreateorder";
    //订单列表
   public static String PLANEORDERLIST=  "??/v1/flight/opgetorderlist";
    //撤销订单
   public static String PORDECLOSE=      "??/v1/flight/opconcelflightorder";
    //刪除订单
   public static String PORDEDELETE =   "??/v1/flight/opdelflightorder";
    //  订单详情
  public static String PORDERDETAIL=     "??/v1/flight/opgetorderdetail";
    //  显示BK
  public static String PLANEBK =        "??/v1/flight/opcheckBK";


    //*********************************************拼团*****************************************


    //===1;组团首页导航
    public static  String GROUPHOMELITS=  "??/v1/fightgroup/opfightgrouplist";
    //===1;组团首页
    public static String GROUPHOME =      "??/v1/fightgroup/opfightgroupindex";
    //===1;组团详情
    public static String GROUPDETAILS=    "??/v1/fightgroup/opfightgrouporderinfo";
    //===1;组团订单列表

    public static String GROUPORDERLIST=  "??/v1/fightgroup/opfightgrouporderlist";
    //===1;组团确认订单
    public static String GRSUREORDER =    "??/v1/fightgroup/opfightgrouporderconfirm";
    // 1;组团提交订单
    public static String GRSUBMITORDER =  "??/v1/fightgroup/opfightgroupordersubmit";

    //*********************************************移动端版本更新*****************************************
    public static String UPDATEAPK =      "??/v1/accounts/opsystemupgrade";
    //*********************************************微信分享返回数据*****************************************
    public static String WXSHARE =        "??/v1/activity/opactivitshare";
    //*********************************************新手任务*****************************************
    //设置新手邀请者
    public static String SETINVCODE =     "??/v1/member/opsetrecommender";

    /**
     * Lives under /v1/accounts/ beside SETPWD but resolves to a separate endpoint,
     * opforgetpasswordsave.
     */
    public static String FORGETPASSWORD =  "??/v1/accounts/opforgetpasswordsave";

    //*********************************************大学堂*****************************************
    //详情
    public static String SCHOOLINFO =      "??/v1/articlecollege/opArticlecollegeInfo";
    //列表
    public static String SCHOOLIST =       "??/v1/articlecollege/opArticlecollegeType";
    //搜索
    public static String SCHOOSEARCH =     "??/v1/articlecollege/opArticlecollegeSearch";
    //点赞
    public static String SCHOOLLIKE =      "??/v1/articlecollege/opArticlecollegefabulous";
    //主页
    public static String SCHOOLHOME =      "??/v1/articlecollege/oparticlecollegeindex";

    //*********************************************活动*****************************************
    //活动主页
    public static String ACTIVITYINFO =    "??/v1/activity/opactivityinfo202002";
    //活动列表
    public static String ACTIVITYLIST =    "??/v1/activity/opactivitrewardlist";
    //活动领取
    public static String ACTIVITYGET  =    "??/v1/activity/opactivitrewardget";
    //活动传参选择
    public static String ACTIVITYCHOOSE =  "??/v1/activity/opactivitchoosereceive";

    //***********************************钱包*************************************************************
    //钱包流水
    public static String MYWALLETLIST =    "??/v1/member/opintegrallist";
    /**
     * MYWALLETINFO and MYWALLETLOG resolve under /v1/member/, the same segment as MYWALLETLIST
     * above and MYWALLET below; the trailing comments describe the constant on their own line.
     */
    public static String MYWALLETINFO =    "??/v1/member/opaccountwalletinfo";//流水列表
    /**
     * Uses the assetaccountlog endpoint name, unlike the accountwallet and integral names around
     * it.
     */
    public static String MYWALLETLOG =     "??/v1/member/opassetaccountlog";
    /**
     * Resolves to /v1/member/opaccountwalletlist; note that MYWALLETINFO and MYWALLET differ only
     * in their info and list suffixes.
     */
    public static String MYWALLET =        "??/v1/member/opaccountwalletlist";//钱包

    //*********************************************直播*****************************************
    //协议列表
    public static String COLLIST =         "??/v1/accounts/opprotocollist";
    //*********************************************会员*****************************************
    //分享好友海报--
    public static String FRIENDSHARE =     "??/v1/member/opinvitationimagelist";
    //添加分享好友海报--
    public static String FRIENDSHAREADD =  "??/v1/member/opinvitationimageadd";
    //分享好友链接
    public static String INVITATIONURL =   "??/v1/member/opmemberinvitationurl";
    //粉丝列表
    public static String MINEFANS =        "??/v1/member/opmemberfanslist";
    //消息列表
    public static String NEWHOME =         "??/v1/message/opmessageindex";
    /**
     * NEWSLIST and NEWSETTING join NEWHOME under /v1/message/; OPINCOMEINFO switches back to
     * /v1/member/ and pairs with OPINCOMEINFOLIST below.
     */
    public static String NEWSLIST =        "??/v1/message/opmessagelistall";
    public static String NEWSETTING =      "??/v1/message/opmessagesetstatus";
    public static String OPINCOMEINFO =    "??/v1/member/opincomeinfo";
    //收益列表
    public static String OPINCOMEINFOLIST ="??/v1/member/opincomelist";

    //==========================唯品会=======================================

    public static String WPHHOME =         "??/v1/vip/ophomeindex";
    /**
     * Together with WPHHOME these form the /v1/vip/ group. Their endpoint names, ophomeindex,
     * opgoodslistall, opgoodsinfo and opsharegoodsinfo, repeat in the JD and PIN groups, so only
     * the path segment tells them apart.
     */
    public static String WPHHOMELIST =     "??/v1/vip/opgoodslistall";
    public static String WPHGOODSINFO =    "??/v1/vip/opgoodsinfo";
    public static String WPHGOODSSHARE =   "??/v1/vip/opsharegoodsinfo";

    //------------------------------京东------------------------------------------------------------
    public static String JDHOME =           "??/v1/jingdong/ophomeindex";
    //商品列表
    public static String JDGOODSLIST =      "??/v1/jingdong/opgoodslistall";
    //商品详情
    public static String JDGOODSDETAIL =    "??/v1/jingdong/opgoodsinfo";
    //商品分享
    public static String JDGOODSSHARE  =    "??/v1/jingdong/opsharegoodsinfo";

    //==============================拼多多////

    public static String PINHOME =         "??/v1/pinduoduo/ophomeindex";
    //商品列表
    public static String PINHOMELIST =     "??/v1/pinduoduo/opgoodslistall";
    //拼多多推荐
    public static String PINTUIJIAN =      "??/v1/pinduoduo/opgoodsitemidrecommend";
    //详情
    public static String PINGOODSINFO =    "??/v1/pinduoduo/opgoodsinfo";
    //拼多多分享链接
    public static String PINSHARE =        "??/v1/pinduoduo/opsharegoodsinfo";
    /**
     * Begins the /v1/mall/ group; YXHOME resolves to /v1/mallyou/opmallindex, while this one
     * resolves to /v1/mall/opmallindex.
     */
    public static String MYSHOP =          "??/v1/mall/opmallindex";

    /**
     * Counterpart of YXGOODSLIST, with the same opgoodsmalllist name under /v1/mall/.
     */
    public static String MYSHOPLITS =      "??/v1/mall/opgoodsmalllist";
    /**
     * Uses opgoodscartset, the same endpoint name as YXGOODSSET, under /v1/mall/.
     */
    public static String MYSHOPNUM =       "??/v1/mall/opgoodscartset";
    //==============================体验购start=============================================================

    public static String MYCARTLIST =     "??/v1/mall/opgoodscartlist";
    /**
     * MYADDCART and MYDELECT complete the cart set with MYCARTLIST, matching YXCARTADD and
     * YXCARTDEL.
     */
    public static String MYADDCART =      "??/v1/mall/opgoodscartadd";
    public static String MYDELECT =       "??/v1/mall/opgoodscartdelete";

    public static String MYCITY =         "??/v1/mall/opsystemarea";
    /**
     * Resolves to opaddressset, so it is the /v1/mall/ twin of YXADDRESSSET.
     */
    public static String MYDEFAULT =      "??/v1/mall/opaddressset";
    /**
     * Resolves to opaddressdelete, the twin of YXADDRESSDEL.
     */
    public static String MYDEADDRESS =    "??/v1/mall/opaddressdelete";
    /**
     * Resolves to opaddresssave, the twin of YXADDRESSEDIT, and is distinct from the add endpoint
     * below.
     */
    public static String MYEDITADDRESS =  "??/v1/mall/opaddresssave";
    /**
     * Resolves to opaddressadd, the twin of YXADDRESSADD.
     */
    public static String MYADDADDRESS =   "??/v1/mall/opaddressadd";
    /**
     * Resolves to opaddresslist, the twin of YXADDRESSLIST.
     */
    public static String MYADDRESSLIST =  "??/v1/mall/opaddresslist";
    //**确认提交订单
    public static String MYSURE =           "??/v1/mall/opordermallconfirm";
    /**
     * MYSUBMITSHOP and MYTOTALMONEY use the same endpoint names as YXSUBMITORDER and YXTOTALMONEY,
     * under /v1/mall/.
     */
    public static String MYSUBMITSHOP =     "??/v1/mall/opordermallsubmit";
    public static String MYTOTALMONEY =     "??/v1/mall/opassetaccountinfo";

    /**
     * MYPAYMCH and MYPLACEORDER use /v1/pay/ where the YX equivalents use /v1/payyou/; the
     * endpoint names opunionpaymch and opunionpaymakeorder are identical.
     */
    public static String MYPAYMCH =          "??/v1/pay/opunionpaymch";
    public static String MYPLACEORDER =      "??/v1/pay/opunionpaymakeorder";
    //**订单列表
    public static String MYSHOPLIST =      "??/v1/mall/opordermalllist";

    /**
     * Shares the opgoodsmallinfo name with YXGOODSINFO.
     */
    public static String MYDETAILS =       "??/v1/mall/opgoodsmallinfo";
    /**
     * Counterpart of YXYSHOPUWLIU, with the same opordermallexpressdelivery name.
     */
    public static String MYSHOPUWLIU =     "??/v1/mall/opordermallexpressdelivery";
    /**
     * Shares the opordermallreceipt name with YXSURE.
     */
    public static String MYRECEIPT =       "??/v1/mall/opordermallreceipt";
    /**
     * Shares the opordermallset name with YXORDERSETING.
     */
    public static String MYORDERSETING =   "??/v1/mall/opordermallset";
    /**
     * Shares the opordermallinfo name with YXORDERINFO, and like every template here it needs
     * getBaseUrl before use.
     */
    public static String MYORDERINFO =     "??/v1/mall/opordermallinfo";


}
