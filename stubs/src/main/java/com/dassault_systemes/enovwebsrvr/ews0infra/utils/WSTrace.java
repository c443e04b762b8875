// Stands in for the host web server's API, which no registry serves.
package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

public class WSTrace {

    public void endMethod()
    {
    }
}
