/*
 * Lets a model report whether it can hold attachments, their maximum count and their XPath node.
 */
package it.zallavo.entrate.dic.common.v5;

public interface IModelloConAllegati
{
    int getAllegatiMax();

    String getAllegatiXpathNode();

    boolean puoContenereAllegati();
}
