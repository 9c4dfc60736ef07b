/*
 * Builds a JAX-WS client service whose WSDL URL is resolved once, at class load, and hands out
 * LorleTiaSoap proxies for two named ports. The URL comes from the system property when it is set
 * and from the built-in default otherwise. Constructors without a URL go through
 * __getWsdlLocation, which rethrows any stored parse failure. Constructors that take a URL skip
 * the stored location entirely.
 */
package LorleTia;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

/**
 * The WSDL location here matches the default URL parsed in the static block below, so change both
 * together. The system property "lorletia.wsdl" points the client at another WSDL.
 */
@WebServiceClient(name = "LorleTia", targetNamespace = "http://online.provider.example/", wsdlLocation = "http://online.provider.example/SmardCard/LorleTia.asmx?wsdl")
public class LorleTia
    extends Service
{

    private final static URL LORLETIA_WSDL_LOCATION;
    /**
     * Holds a URL parse failure instead of throwing it from the static block, so loading the class
     * never fails and the error only surfaces when a constructor needs the default location.
     */
    private final static WebServiceException LORLETIA_EXCEPTION;
    private final static QName LORLETIA_QNAME = new QName("http://online.provider.example/", "LorleTia");

    static {
        URL url = null;
        WebServiceException e = null;
        try {
            // A malformed value, for example one with no protocol, makes the URL constructor throw
            // MalformedURLException, and url stays null.
            url = new URL(System.getProperty("lorletia.wsdl", "http://online.provider.example/SmardCard/LorleTia.asmx?wsdl"));
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        // Assigned after the try/catch so each final field gets exactly one assignment on both
        // paths.
        LORLETIA_WSDL_LOCATION = url;
        LORLETIA_EXCEPTION = e;
    }

    /**
     * Throws the stored WebServiceException here if the property value could not be parsed.
     */
    public LorleTia() {
        super(__getWsdlLocation(), LORLETIA_QNAME);
    }

    public LorleTia(WebServiceFeature... features) {
        super(__getWsdlLocation(), LORLETIA_QNAME, features);
    }

    /**
     * Uses the caller's URL, so a bad system property value does not affect this constructor.
     */
    public LorleTia(URL wsdlLocation) {
        super(wsdlLocation, LORLETIA_QNAME);
    }

    public LorleTia(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, LORLETIA_QNAME, features);
    }

    public LorleTia(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public LorleTia(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    @WebEndpoint(name = "LorleTiaSoap")
    public LorleTiaSoap getLorleTiaSoap() {
        // Both endpoint names return the same LorleTiaSoap interface; only the port QName
        // differs.
        return super.getPort(new QName("http://online.provider.example/", "LorleTiaSoap"), LorleTiaSoap.class);
    }

    @WebEndpoint(name = "LorleTiaSoap")
    public LorleTiaSoap getLorleTiaSoap(WebServiceFeature... features) {
        return super.getPort(new QName("http://online.provider.example/", "LorleTiaSoap"), LorleTiaSoap.class, features);
    }

    @WebEndpoint(name = "OnlineUserServiceSoap12")
    public LorleTiaSoap getLorleTiaSoap12() {
        return super.getPort(new QName("http://online.provider.example/", "OnlineUserServiceSoap12"), LorleTiaSoap.class);
    }

    @WebEndpoint(name = "OnlineUserServiceSoap12")
    public LorleTiaSoap getLorleTiaSoap12(WebServiceFeature... features) {
        return super.getPort(new QName("http://online.provider.example/", "OnlineUserServiceSoap12"), LorleTiaSoap.class, features);
    }

    /**
     * Runs inside the super(...) argument, so a stored failure aborts construction before Service
     * sets anything up.
     */
    private static URL __getWsdlLocation() {
        if (LORLETIA_EXCEPTION!= null) {
            throw LORLETIA_EXCEPTION;
        }
        return LORLETIA_WSDL_LOCATION;
    }

}
