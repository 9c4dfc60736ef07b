/*
 * Gives JAXB one no-argument factory method for each request and response wrapper of the SOAP
 * interface, plus UInfo and ArrayOfString, so every message class can be found and built from this
 * one registry. Each method returns a new instance with all fields at their Java defaults, and the
 * caller fills them through the setters. Nothing is cached or shared between calls.
 */
package LorleTia;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

   
    /**
     * JAXB creates the registry by reflection, so this public no-argument constructor must stay.
     */
    public ObjectFactory() {
    }

    public ULogFailInsert createULogFailInsert() {
        return new ULogFailInsert();
    }

    
    public SignedDataInsertResponse createSignedDataInsertResponse() {
        return new SignedDataInsertResponse();
    }

    
    public CompleteResponse createCompleteResponse() {
        return new CompleteResponse();
    }

    
    public GetUInfoResponse createGetUInfoResponse() {
        return new GetUInfoResponse();
    }

    
    /**
     * UInfo is the type of the field in GetUInfoResponse; registering it lets JAXB build that
     * nested object when it reads a reply.
     */
    public UInfo createUInfo() {
        return new UInfo();
    }

    
    public IsTokenRequestResponse createIsTokenRequestResponse() {
        return new IsTokenRequestResponse();
    }

    
    public IsCustomerVerified createIsCustomerVerified() {
        return new IsCustomerVerified();
    }

    
    public IsTokenRequest createIsTokenRequest() {
        return new IsTokenRequest();
    }

    
    public GetUInfo createGetUInfo() {
        return new GetUInfo();
    }

    
    public SignedDataInsert createSignedDataInsert() {
        return new SignedDataInsert();
    }

    
    public GetPkcs10ResponseResponse createGetPkcs10ResponseResponse() {
        return new GetPkcs10ResponseResponse();
    }

    
    public RequestValidation createRequestValidation() {
        return new RequestValidation();
    }

    
    public RequestValidationResponse createRequestValidationResponse() {
        return new RequestValidationResponse();
    }

    
    public ArrayOfString createArrayOfString() {
        return new ArrayOfString();
    }

    
    public Pkcs10RequestInsertResponse createPkcs10RequestInsertResponse() {
        return new Pkcs10RequestInsertResponse();
    }

    
    public CheckSignedData createCheckSignedData() {
        return new CheckSignedData();
    }

    
    public ULogFailInsertResponse createULogFailInsertResponse() {
        return new ULogFailInsertResponse();
    }

    
    public Pkcs10RequestInsert createPkcs10RequestInsert() {
        return new Pkcs10RequestInsert();
    }

    
    public Pkcs10RequestResponse createPkcs10RequestResponse() {
        return new Pkcs10RequestResponse();
    }

    
    public Pkcs10Request createPkcs10Request() {
        return new Pkcs10Request();
    }

    
    public IsCustomerVerifiedResponse createIsCustomerVerifiedResponse() {
        return new IsCustomerVerifiedResponse();
    }

    
    public CheckSignedDataResponse createCheckSignedDataResponse() {
        return new CheckSignedDataResponse();
    }

    
    public Complete createComplete() {
        return new Complete();
    }

    
    public GetPkcs10Response createGetPkcs10Response() {
        return new GetPkcs10Response();
    }

}
