/*
 * Declares the client contract of a SOAP web service with JAX-WS annotations, so a runtime proxy
 * turns each Java call into a request message and the reply back into a return value. Each
 * operation is in wrapped style: the parameters are copied into the JAXB class named by
 * @RequestWrapper, whose root element takes the given localName in the shared namespace, and the
 * single result is read from the field of the @ResponseWrapper class. The @WebParam and @WebResult
 * names must equal the element names of those wrapper classes, otherwise values land under
 * unmatched elements. Each action string is sent as that call's SOAPAction.
 */
package LorleTia;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name = "LorleTiaSoap", targetNamespace = "http://online.service.example/")
@XmlSeeAlso({
    // Naming the factory here brings every wrapper class it creates into the JAXB context used for
    // this interface.
    ObjectFactory.class
})
public interface LorleTiaSoap {

       
    // Sends five strings in the Pkcs10Request wrapper, in the order pkcs10Req, messageId, pin,
    // puk, hardTokenSN, and returns the boolean from Pkcs10RequestResult. The same messageId
    // parameter name is also the only input of getPkcs10Response.
    @WebMethod(operationName = "Pkcs10Request", action = "http://online.service.example/Pkcs10Request")
    @WebResult(name = "Pkcs10RequestResult", targetNamespace = "http://online.service.example/")
    @RequestWrapper(localName = "Pkcs10Request", targetNamespace = "http://online.service.example/", className = "LorleTia.Pkcs10Request")
    @ResponseWrapper(localName = "Pkcs10RequestResponse", targetNamespace = "http://online.service.example/", className = "LorleTia.Pkcs10RequestResponse")
    public boolean pkcs10Request(
        @WebParam(name = "pkcs10Req", targetNamespace = "http://online.service.example/")
        String pkcs10Req,
        @WebParam(name = "messageId", targetNamespace = "http://online.service.example/")
        String messageId,
        @WebParam(name = "pin", targetNamespace = "http://online.service.example/")
        String pin,
        @WebParam(name = "puk", targetNamespace = "http://online.service.example/")
        String puk,
        @WebParam(name = "hardTokenSN", targetNamespace = "http://online.service.example/")
        String hardTokenSN);

        
    // Sends the request string with the token serial, tcKimlikNo and an int yenilemeTip, and
    // returns a String from Pkcs10RequestInsertResult; unlike pkcs10Request it sends no messageId,
    // pin or puk.
    @WebMethod(operationName = "Pkcs10RequestInsert", action = "http://online.service.example/Pkcs10RequestInsert")
    @WebResult(name = "Pkcs10RequestInsertResult", targetNamespace = "http://online.service.example/")
    @RequestWrapper(localName = "Pkcs10RequestInsert", targetNamespace = "http://online.service.example/", className = "LorleTia.Pkcs10RequestInsert")
    @ResponseWrapper(localName = "Pkcs10RequestInsertResponse", targetNamespace = "http://online.service.example/", className = "LorleTia.Pkcs10RequestInsertResponse")
    public String pkcs10RequestInsert(
        @WebParam(name = "pkcs10Req", targetNamespace = "http://online.service.example/")
        String pkcs10Req,
        @WebParam(name = "hardTokenSN", targetNamespace = "http://online.service.example/")
        String hardTokenSN,
        @WebParam(name = "tcKimlikNo", targetNamespace = "http://online.service.example/")
        String tcKimlikNo,
        @WebParam(name = "yenilemeTip", targetNamespace = "http://online.service.example/")
        int yenilemeTip);

        
    // Sends a raw byte array as the single data element and returns the boolean from
    // ULogFailInsertResult.
    @WebMethod(operationName = "ULogFailInsert", action = "http://online.service.example/ULogFailInsert")
    @WebResult(name = "ULogFailInsertResult", targetNamespace = "http://online.service.example/")
    @RequestWrapper(localName = "ULogFailInsert", targetNamespace = "http://online.service.example/", className = "LorleTia.ULogFailInsert")
    @ResponseWrapper(localName = "ULogFailInsertResponse", targetNamespace = "http://online.service.example/", className = "LorleTia.ULogFailInsertResponse")
    public boolean uLogFailInsert(
        @WebParam(name = "data", targetNamespace = "http://online.service.example/")
        byte[] data);

     
    // Takes only caKey; the name matches the Complete wrapper's field, which has no @XmlElement
    // and so is written under its own name. The int comes from CompleteResponse, which reads 0
    // when the element is missing.
    @WebMethod(operationName = "Complete", action = "http://online.service.example/Complete")
    @WebResult(name = "CompleteResult", targetNamespace = "http://online.service.example/")
    @RequestWrapper(localName = "Complete", targetNamespace = "http://online.service.example/", className = "LorleTia.Complete")
    @ResponseWrapper(localName = "CompleteResponse", targetNamespace = "http://online.service.example/", className = "LorleTia.CompleteResponse")
    public int complete(
            @WebParam(name = "caKey", targetNamespace = "http://online.service.example/")String caKey);

    
    // Sends hardTokenSN, CAKey and ManufacturerID, matching the propOrder and element names of
    // GetUInfo, and returns the UInfo held by GetUInfoResponse, or null when that element is
    // absent.
    @WebMethod(operationName = "GetUInfo", action = "http://online.service.example/GetUInfo")
    @WebResult(name = "GetUInfoResult", targetNamespace = "http://online.service.example/")
    @RequestWrapper(localName = "GetUInfo", targetNamespace = "http://online.service.example/", className = "LorleTia.GetUInfo")
    @ResponseWrapper(localName = "GetUInfoResponse", targetNamespace = "http://online.service.example/", className = "LorleTia.GetUInfoResponse")
    public UInfo getUInfo(
            @WebParam(name = "hardTokenSN", targetNamespace = "http://online.service.example/")String hardTokenSN,
            @WebParam(name = "CAKey", targetNamespace = "http://online.service.example/")String cAKey,
            @WebParam(name = "ManufacturerID", targetNamespace = "http://online.service.example/")String manufacturerID);

    
    // Takes the messageId that the GetPkcs10Response wrapper writes under its default element
    // name, and returns the String from GetPkcs10ResponseResponse, null if the reply lacks it.
    @WebMethod(operationName = "GetPkcs10Response", action = "http://online.service.example/GetPkcs10Response")
    @WebResult(name = "GetPkcs10ResponseResult", targetNamespace = "http://online.service.example/")
    @RequestWrapper(localName = "GetPkcs10Response", targetNamespace = "http://online.service.example/", className = "LorleTia.GetPkcs10Response")
    @ResponseWrapper(localName = "GetPkcs10ResponseResponse", targetNamespace = "http://online.service.example/", className = "LorleTia.GetPkcs10ResponseResponse")
    public String getPkcs10Response(
            @WebParam(name = "messageId", targetNamespace = "http://online.service.example/")String messageId);

    
    // Sends the signed bytes and five token strings, all under capitalised element names, and
    // returns the boolean from SignedDataInsertResult.
    @WebMethod(operationName = "SignedDataInsert", action = "http://online.service.example/SignedDataInsert")
    @WebResult(name = "SignedDataInsertResult", targetNamespace = "http://online.service.example/")
    @RequestWrapper(localName = "SignedDataInsert", targetNamespace = "http://online.service.example/", className = "LorleTia.SignedDataInsert")
    @ResponseWrapper(localName = "SignedDataInsertResponse", targetNamespace = "http://online.service.example/", className = "LorleTia.SignedDataInsertResponse")
    public boolean signedDataInsert(
            @WebParam(name = "SignedData", targetNamespace = "http://online.service.example/")byte[] signedData,
            @WebParam(name = "CAKey", targetNamespace = "http://online.service.example/")String cAKey,
            @WebParam(name = "HardTokenSN", targetNamespace = "http://online.service.example/")String hardTokenSN,
            @WebParam(name = "HardTokenModel", targetNamespace = "http://online.service.example/")String hardTokenModel,
            @WebParam(name = "ManufacturerID", targetNamespace = "http://online.service.example/")String manufacturerID,
            @WebParam(name = "TokenLabel", targetNamespace = "http://online.service.example/")String tokenLabel);

    
    // Sends only the token serial as HardTokenSN, matching the explicit @XmlElement name in
    // CheckSignedData, and returns that wrapper's response boolean, which reads false when the
    // element is absent.
    @WebMethod(operationName = "CheckSignedData", action = "http://online.service.example/CheckSignedData")
    @WebResult(name = "CheckSignedDataResult", targetNamespace = "http://online.service.example/")
    @RequestWrapper(localName = "CheckSignedData", targetNamespace = "http://online.service.example/", className = "LorleTia.CheckSignedData")
    @ResponseWrapper(localName = "CheckSignedDataResponse", targetNamespace = "http://online.service.example/", className = "LorleTia.CheckSignedDataResponse")
    public boolean checkSignedData(
            @WebParam(name = "HardTokenSN", targetNamespace = "http://online.service.example/")String hardTokenSN);

    
    // Takes a long uretimId, which matches the default element name of IsTokenRequest's field; the
    // result is read from IsTokenRequestResult and is false if the reply omits it.
    @WebMethod(operationName = "IsTokenRequest", action = "http://online.service.example/IsTokenRequest")
    @WebResult(name = "IsTokenRequestResult", targetNamespace = "http://online.service.example/")
    @RequestWrapper(localName = "IsTokenRequest", targetNamespace = "http://online.service.example/", className = "LorleTia.IsTokenRequest")
    @ResponseWrapper(localName = "IsTokenRequestResponse", targetNamespace = "http://online.service.example/", className = "LorleTia.IsTokenRequestResponse")
    public boolean isTokenRequest(
            @WebParam(name = "uretimId", targetNamespace = "http://online.service.example/") long uretimId);

    
    // No operationName is given, so JAX-WS uses the method name isCustomerVerified, which matches
    // the lower-case localName of both wrappers and the action path. The certificate bytes, caKey,
    // hardTokenSN and guid go out in that order, and the answer is a String, null if absent.
    @WebMethod(action = "http://online.service.example/isCustomerVerified")
    @WebResult(name = "isCustomerVerifiedResult", targetNamespace = "http://online.service.example/")
    @RequestWrapper(localName = "isCustomerVerified", targetNamespace = "http://online.service.example/", className = "LorleTia.IsCustomerVerified")
    @ResponseWrapper(localName = "isCustomerVerifiedResponse", targetNamespace = "http://online.service.example/", className = "LorleTia.IsCustomerVerifiedResponse")
    public String isCustomerVerified(
            @WebParam(name = "cert", targetNamespace = "http://online.service.example/")byte[] cert,
            @WebParam(name = "caKey", targetNamespace = "http://online.service.example/") String caKey,
            @WebParam(name = "hardTokenSN", targetNamespace = "http://online.service.example/")String hardTokenSN,
            @WebParam(name = "guid", targetNamespace = "http://online.service.example/")String guid);

  
    // Sends tcKimlik and securityCode and returns the ArrayOfString read from
    // RequestValidationResult.
    @WebMethod(operationName = "RequestValidation", action = "http://online.service.example/RequestValidation")
    @WebResult(name = "RequestValidationResult", targetNamespace = "http://online.service.example/")
    @RequestWrapper(localName = "RequestValidation", targetNamespace = "http://online.service.example/", className = "LorleTia.RequestValidation")
    @ResponseWrapper(localName = "RequestValidationResponse", targetNamespace = "http://online.service.example/", className = "LorleTia.RequestValidationResponse")
    public ArrayOfString requestValidation(
        @WebParam(name = "tcKimlik", targetNamespace = "http://online.service.example/")
        String tcKimlik,
        @WebParam(name = "securityCode", targetNamespace = "http://online.service.example/")
        String securityCode);

}
