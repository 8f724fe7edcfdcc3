package com.landeza.integrate.bean;

/**
 * 点赞参数
 */
public class PariseParams {

    private String mainFaceUrl;

    public void setMainFaceUrl(String mainFaceUrl) {
        this.mainFaceUrl = mainFaceUrl;
    }

    @Override
    public String toString() {
        return "PariseParams{mainFaceUrl=" + mainFaceUrl + "}";
    }
}
