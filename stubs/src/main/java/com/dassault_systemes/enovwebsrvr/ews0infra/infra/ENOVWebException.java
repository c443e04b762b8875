// Stands in for the host web server's API, which no registry serves.
package com.dassault_systemes.enovwebsrvr.ews0infra.infra;

public class ENOVWebException extends Exception {

    public ENOVWebException(String message)
    {
        super(message);
    }
}
