/*
 * One collected event, passed unchanged by CollectionHelper.collectEvent to the collection
 * component; all six fields start empty.
 */
package com.dratetor.router.model;

/**
 * One collected event: page (em), element (ep), action (au), extra (eb), and for errors the ask type and
 * error text.
 */
public class CollectInfo {

    private String em = "";
    private String ep = "";
    private String au = "";
    private String eb = "";
    private String askType = "";
    private String errorInfo = "";

    public String getEm() { return em; }
    public void setEm(String em) { this.em = em; }
    public String getEp() { return ep; }
    public void setEp(String ep) { this.ep = ep; }
    public String getAu() { return au; }
    public void setAu(String au) { this.au = au; }
    public String getEb() { return eb; }
    public void setEb(String eb) { this.eb = eb; }
    public String getAskType() { return askType; }
    public void setAskType(String askType) { this.askType = askType; }
    public String getErrorInfo() { return errorInfo; }
    public void setErrorInfo(String errorInfo) { this.errorInfo = errorInfo; }

    @Override
    public String toString() {
        // With defaults this gives em=,ep=,au=,eb=,askType=,errorInfo= and a null set through a
        // setter prints as null.
        return "em=" + em + ",ep=" + ep + ",au=" + au + ",eb=" + eb + ",askType=" + askType + ",errorInfo=" + errorInfo;
    }
}
