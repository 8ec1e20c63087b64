/*
 * Integer codes that pick which SDK page or dialog to show. Each constant has its own value, from
 * 1 to 18.
 */
package com.zaltador.bjsdk_mainland_new.congfig;

/*
 * 用于调用不同页面的参数类
 * */

public class DialogTypeConstant {
    public static final int Page_Init = 1;//初始化
    public static final int Page_Logout = 2;//登出

    public static final int Page_Protocol = 3;//登录新协议页面
    public static final int Page_Sex = 4;//性别选择、生日选择
    public static final int Page_Welcome = 5;//欢迎页面
    public static final int Page_MiuiGuide = 6;//miui 引导页
    public static final int Page_Login = 7;//登录
    public static final int Page_TryChange = 8;
    public static final int Page_ForgetPwd = 9;//忘记密码
    public static final int Page_AccountLogin = 10;//切换账号
    public static final int Page_New_Phone_Register = 11;//新手机号注册

    /**
     * Declared before Page_Check_Network yet numbered 13, one above it. Only the numbers matter,
     * so declaration order has no effect.
     */
    public static final int Page_VerifyCode_Not_Accept = 13;//未接收到验证码

    public static final int Page_Check_Network = 12; // 检测网络

    public static final int Page_For_Auth = 14;

    public static final int Page_For_Auth_Dialog = 15;


    // 无密登录弹框提示
    public static final int Page_For_Login_Tips = 16;

    // 赋能用户修改密码验证码验证
    public static final int Page_For_VerifyCode_Check = 17;

    /**
     * This is the highest code in use, so a new page can take 19 without clashing with an existing
     * value.
     */
    public static final int Page_For_Dialog_With_Close = 18;

}
