/**
 * Makes the elements of every class in this package qualified under one shared namespace.
 */
@XmlSchema(namespace = "http://online.service.example/", elementFormDefault = XmlNsForm.QUALIFIED)
package LorleTia;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
