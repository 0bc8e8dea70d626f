package com.cybevia.android.lib_common.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * @描述 用户信息
 */
@Entity(nameInDb = "login_user")
public class UserBean {
    @Id
    private Long _id;

    private int id;
    private int gradeId;
    private String headImg;
    private String nickname;


    @Generated(hash = 834910849)
    public UserBean(Long _id, int id, int gradeId, String headImg,
            String nickname) {
        this._id = _id;
        this.id = id;
        this.gradeId = gradeId;
        this.headImg = headImg;
        this.nickname = nickname;
    }

    @Generated(hash = 1203313892)
    public UserBean() {
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
