// Stands in for the host web server's API, which no registry serves.
package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

public class WSTraceMgr {

    public static WSTrace startMethod(String traceName, String methodName)
    {
        return new WSTrace();
    }

    public static void printError(Exception e)
    {
        System.err.println(e);
    }
}
