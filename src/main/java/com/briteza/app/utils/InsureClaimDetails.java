/*
 * Holds one shared set of insurance claim answers: setup records the insurance type and three
 * yes/no flags, and callers write viewClass directly as the claim flow moves between views.
 */
package com.briteza.app.utils;

public class InsureClaimDetails {
    private static InsureClaimDetails _instance = null;

    public String userName = "";
    public String certNo = "";
    public int insType = 0;
    public boolean offspring = false;
    public boolean illness = false;
    public boolean transport = false;
    public int viewClass = 0;           //理赔流程：显示当前所在view属性

    protected InsureClaimDetails(){
    }

    public static InsureClaimDetails instance(){
        if (_instance == null){
            _instance = new InsureClaimDetails();
        }
        return _instance;
    }

    public void setup(int ins_type, boolean has_child, boolean has_illness, boolean has_traffic){
        insType    = ins_type;
        offspring  = has_child;
        illness    = has_illness;
        transport  = has_traffic;
    }

    /**
     * True only when viewClass is 3, 4 or 7; the default of 0 gives false.
     */
    public boolean needSubSelect(){
        return  (viewClass == 3||
                viewClass == 4||
                viewClass == 7);
    }
}
