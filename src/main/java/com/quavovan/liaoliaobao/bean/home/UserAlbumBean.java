package com.quavovan.liaoliaobao.bean.home;

public class UserAlbumBean {

    /**
     * Public-field holder; unset ints default to 0 and strings to null.
     */
    public int type;

    public String resource_url;


    public int price;//    是	int	状态不为：交友状态 1：购买图片时支付的金额
    public int is_once;//  否	int	状态不为：交友状态 1：可以查看一次后焚毁
    public int id;//       否	int	状态不为：交友状态 1：用户的资源集id
    public int file_size;//否	int	状态不为：交友状态 1：文件大小（字节）
    public String mime_type;//否	string	0状态不为：交友状态 1：文件的mime类型（用于控制客户端显示）
}
