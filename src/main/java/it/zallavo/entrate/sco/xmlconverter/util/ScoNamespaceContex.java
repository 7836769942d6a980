/*
 * Fixed NamespaceContext for XPath that maps the three prefixes cm, sc and ir to their URNs, with
 * getPrefix as the exact inverse. Any other argument gives null.
 */
package it.zallavo.entrate.sco.xmlconverter.util;

import java.util.Iterator;

import javax.xml.namespace.NamespaceContext;

public class ScoNamespaceContex implements NamespaceContext
{

    public String getNamespaceURI(String prefix) 
    {

        // equals is called on the argument itself, so a null prefix throws NullPointerException.
        // The same holds for a null URI in getPrefix.
        if (prefix.equals("cm") ) 
        { 
            return "urn:www.telrelio.gov.it:specificheTecniche:common:v1"; 
        } 
        else if (prefix.equals("sc"))
        {
            return "urn:www.telrelio.gov.it:specificheTecniche:sco:common:v1";
        }
        else if (prefix.equals("ir"))
        {
            return "urn:www.telrelio.gov.it:specificheTecniche:sco:irap:v1";
        } 
        return null; 
    }
    
    public String getPrefix(String namespaceURI) 
    {

        if (namespaceURI.equals("urn:www.telrelio.gov.it:specificheTecniche:common:v1")) 
        { 
            return "cm"; 
        } 
        else if (namespaceURI.equals("urn:www.telrelio.gov.it:specificheTecniche:sco:common:v1"))
        {
            return "sc";
        }
        else if (namespaceURI.equals("urn:www.telrelio.gov.it:specificheTecniche:sco:irap:v1"))
        {
            return "ir";
        } 
        return null; 
    }
    
    
    public Iterator<String> getPrefixes(String namespaceURI) 
    {
        // WARNING : not implemented 
        return null; 
    }

}
