/*
 * Holds only an aboutOur string, passed through unchanged.
 */
package net.solroto.clickcat.entity;

/**
 * 关于我们文本
 */
public class RegisterAgreement {
    private String aboutOur;

    public String getAboutOur() {
        return aboutOur;
    }

    public void setAboutOur(String aboutOur) {
        this.aboutOur = aboutOur;
    }
}
