/*
 * Carries a registration request: phone number, password, verify code and invitation code. Both
 * the constructor and setCellphone remove spaces from the phone number, so whichever path sets it
 * yields the same stored form.
 */
package com.torsavel.mall.mvp.model.requestbean;

public class RegisterDto {

    /**
     * cellphone : 电话号码
     * password : password
     * verify_code : 验证码
     */

    private String cellphone;
    private String password;
    private String verify_code;
    private String invitation_code;

    /**
     * Leaves every field null until its setter is called.
     */
    public RegisterDto() {
    }

    public RegisterDto(String cellphone, String password, String verify_code, String invitation_code) {
        // Spaces are removed, so "123 4567 8901" becomes "12345678901"; other whitespace such as
        // tabs is kept, and a null cellphone throws NullPointerException here.
        this.cellphone = cellphone.replace(" ", "");
        this.password = password;
        this.verify_code = verify_code;
        this.invitation_code = invitation_code;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        // Applies the same space removal as the constructor, so both paths agree; a null argument
        // throws here too.
        this.cellphone = cellphone.replace(" ", "");
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    @Override
    public String toString() {
        // The text includes the password and verify code exactly as stored.
        return "RegisterDto{" +
                "cellphone='" + cellphone + '\'' +
                ", password='" + password + '\'' +
                ", verify_code='" + verify_code + '\'' +
                ", invitation_code='" + invitation_code + '\'' +
                '}';
    }
}
