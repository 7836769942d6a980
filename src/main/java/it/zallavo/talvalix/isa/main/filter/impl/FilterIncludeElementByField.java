/*
 * Decides whether an element is included by reading an expression string from a getter on the
 * wrapped object and evaluating it against the dati map with SASControllerParser. The getter name
 * is built from fieldName, found by reflection and invoked on fo. A null or blank result counts as
 * included, and so does any failure to find or call the getter. A non-blank expression is parsed,
 * interpreted, and the first parser stack entry is read as the Boolean outcome; a ParseException
 * is logged and counts as excluded.
 */
package it.zallavo.talvalix.isa.main.filter.impl;

import it.zallavo.talvalix.isa.main.filter.FilterElement;
import it.talvalix.parser.controllononstatic.ParseException;
import it.talvalix.parser.controllononstatic.SASControllerParser;

import java.io.StringReader;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FilterIncludeElementByField implements FilterElement {
    /**
     * Logger.
     */
    private static Logger logger = Logger.getLogger(FilterIncludeElementByField.class.getName());
    private String fieldName;
    private Object fo;
    private Map<String, Object> dati;

    public FilterIncludeElementByField(String fieldName, Object fo, Map<String, Object> dati) {
        this.fieldName = fieldName;
        this.fo = fo;
        this.dati = dati;
    }

    /**
     * Capitalizes only the first character, so "condizione" gives "getCondizione"; an empty
     * fieldName makes substring(0, 1) throw StringIndexOutOfBoundsException.
     */
    private String getMethodName() {
        StringBuffer sb = new StringBuffer("get");
        sb.append(this.fieldName.substring(0, 1).toUpperCase());
        sb.append(this.fieldName.substring(1));
        return sb.toString();
    }

    private Method getMethod() throws NoSuchMethodException, SecurityException {
        String nomeMetodo = getMethodName();
        Class clazz = fo.getClass();
        // getDeclaredMethod finds only a no-argument method declared on fo's own class, not one it
        // inherits.
        return clazz.getDeclaredMethod(nomeMetodo);
    }

    private String getIstruzione() {
        Method metodo;
        try {
            metodo = this.getMethod();
            String istruzione = (String) metodo.invoke(this.fo);

            return istruzione;
        } catch (Exception e) {
            return null;
        }
    }

    private boolean valutaIstruzione(String istruzione) throws  ParseException {

        StringBuffer message = new StringBuffer("valutazione della espressione: ");
        message.append(istruzione);

        SASControllerParser parser = new SASControllerParser(new StringReader(istruzione));
        // The map supplies the values of the variables the expression refers to.
        parser.setSymtab(this.dati);

        parser.Block();
        parser.jjtree.rootNode().interpret();
        // Slot 0 of the stack is read after interpretation; a non-Boolean there throws
        // ClassCastException, which is not caught here.
        Boolean res = (Boolean) parser.getStack()[0];

        return res.booleanValue();
    }

    @Override
    public boolean isIncluded() {
        /*
         * Se l'istruzione è vuota allora ha esito positivo.
         */
        String istruzione = getIstruzione();
        // Null also covers getter failures, so those elements are included too.
        if (istruzione == null || istruzione.trim().equals("")) {
            return true;
        } else {
            try {
                return valutaIstruzione(istruzione);
            } catch (ParseException e) {
                StringBuffer message = new StringBuffer("Errore nella valutazione della espressione: ");
                message.append(istruzione);
                logger.log(Level.SEVERE, message.toString());
                e.printStackTrace();
                // Only ParseException is caught, and the element is then excluded.
                return false;
            }

        }




    }

}
