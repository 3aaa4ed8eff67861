/*
 * Cancellation-policy option with a label, a description and a selection flag; being Serializable,
 * it can be passed as an Intent or Bundle extra.
 */
package net.solroto.clickcat.bean;

import java.io.Serializable;

/**
 * 退订政策 (policyLabel 名称, describeText 说明); checked 只在客户端标记选中项
 */
public class BackPolicy implements Serializable {
    private String policyLabel;
    private String describeText;
    /**
     * Defaults to false for each new object.
     */
    private boolean checked;

    public String getPolicyLabel() {
        return policyLabel;
    }

    public void setPolicyLabel(String policyLabel) {
        this.policyLabel = policyLabel;
    }

    public String getDescribeText() {
        return describeText;
    }

    public void setDescribeText(String describeText) {
        this.describeText = describeText;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
