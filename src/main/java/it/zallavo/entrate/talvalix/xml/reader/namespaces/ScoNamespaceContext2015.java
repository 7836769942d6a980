package it.zallavo.entrate.talvalix.xml.reader.namespaces;

/** ScoNamespaceContext2015. */
public class ScoNamespaceContext2015 extends ScoNamespaceContext2014 {

}
