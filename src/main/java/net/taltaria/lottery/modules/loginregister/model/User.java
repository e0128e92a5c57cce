package net.taltaria.lottery.modules.loginregister.model;


public class User implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private String uid;
    private String username;
    private String uname;
    private String password;
    private String phone;
    private String avatar;
    private String avatar_time;
    private boolean is_following;
    private String[] medals;
    private String num_ats;
    private String num_favs;
    private String num_followers;
    private String num_following;
    private String num_jinghua;
    private String num_mobi;
    private String num_replies;
    private String num_threads;
    private String regdate;
    private String dateline;
    private String score;
    private String title;

    public User() {
    }

    public User(String uid, String username) {
        this.uid = uid;
        this.username = username;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar_time() {
        return avatar_time;
    }

    public void setAvatar_time(String avatar_time) {
        this.avatar_time = avatar_time;
    }

    public boolean getIs_following() {
        return is_following;
    }

    public void setIs_following(boolean is_following) {
        this.is_following = is_following;
    }

    public String[] getMedals() {
        return medals;
    }

    public void setMedals(String[] medals) {
        this.medals = medals;
    }

    public String getNum_ats() {
        return num_ats;
    }

    public void setNum_ats(String num_ats) {
        this.num_ats = num_ats;
    }

    public String getNum_favs() {
        return num_favs;
    }

    public void setNum_favs(String num_favs) {
        this.num_favs = num_favs;
    }

    public String getNum_followers() {
        return num_followers;
    }

    public void setNum_followers(String num_followers) {
        this.num_followers = num_followers;
    }

    public String getNum_following() {
        return num_following;
    }

    public void setNum_following(String num_following) {
        this.num_following = num_following;
    }

    public String getNum_jinghua() {
        return num_jinghua;
    }

    public void setNum_jinghua(String num_jinghua) {
        this.num_jinghua = num_jinghua;
    }

    public String getNum_mobi() {
        return num_mobi;
    }

    public void setNum_mobi(String num_mobi) {
        this.num_mobi = num_mobi;
    }

    public String getNum_replies() {
        return num_replies;
    }

    public void setNum_replies(String num_replies) {
        this.num_replies = num_replies;
    }

    public String getNum_threads() {
        return num_threads;
    }

    public void setNum_threads(String num_threads) {
        this.num_threads = num_threads;
    }

    public String getRegdate() {
        return regdate;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
