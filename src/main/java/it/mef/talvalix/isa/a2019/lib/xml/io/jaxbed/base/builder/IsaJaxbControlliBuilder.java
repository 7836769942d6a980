/*
 * Turns XML control blocks into Controlli objects and appends them to lists the caller owns. The
 * constructor reads the general control files for the model's income type through IsaXmlIO right
 * away, so build(List<Controlli>) only converts what was already loaded. The other overloads
 * convert the model's own blocks. Every overload ends in build(ControlliType, List), which relies
 * on one shared ControlliJaxbUtil to convert each control.
 */
package it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base.builder;

import it.mef.talvalix.isa.a2019.lib.isa.modello.Controlli;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Controllo;
import it.mef.talvalix.isa.a2019.lib.isa.modello.TipologiaReddito;
import it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base.IsaXmlIO;
import it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base.common.util.ControlliJaxbUtil;
import it.mef.talvalix.isa.lib.xml.modello.v1.ControlliType;
import it.mef.talvalix.isa.lib.xml.modello.v1.ControlloType;

import java.math.BigInteger;
import java.util.List;

class IsaJaxbControlliBuilder {

    private ControlliJaxbUtil mControlliJaxbUtil = new ControlliJaxbUtil();
    
    /**
     * Each field stays null when the model's income type does not need that file; the general
     * build uses null to skip it.
     */
    private ControlliType mControlliGeneraliImpresa;
    private ControlliType mControlliGeneraliAutonomo;
    
    public IsaJaxbControlliBuilder(IsaXmlIO isaXmlIO, String anno, TipologiaReddito tipologiaRedditoModello) throws Exception {
        // A double-income model loads both general files, and any other type stops construction
        // with an exception.
        switch(tipologiaRedditoModello) {
            case AUTONOMO:
                mControlliGeneraliAutonomo = isaXmlIO.leggiControlliGenerali(anno, TipologiaReddito.AUTONOMO);
                break;
            case IMPRESA:
                mControlliGeneraliImpresa = isaXmlIO.leggiControlliGenerali(anno, TipologiaReddito.IMPRESA);
                break;
            case DOPPPIO_REDDITO:
                // entrambe
                mControlliGeneraliAutonomo = isaXmlIO.leggiControlliGenerali(anno, TipologiaReddito.AUTONOMO);
                mControlliGeneraliImpresa = isaXmlIO.leggiControlliGenerali(anno, TipologiaReddito.IMPRESA);
                break;
            default:
                throw new Exception("Tipologia reddito non gestita: " + tipologiaRedditoModello);
        }
    }
    
    /**
     * Impresa controls are always appended before autonomo ones, so in a double-income model the
     * list holds impresa first.
     */
    public void build(List<Controlli> listaControlliGenerali) {
        if (mControlliGeneraliImpresa != null) {
            build(mControlliGeneraliImpresa, listaControlliGenerali);
        }
        if (mControlliGeneraliAutonomo != null) {
            build(mControlliGeneraliAutonomo, listaControlliGenerali);
        }
    }
    
    public void build(List<ControlliType> listaControlliTag, List<Controlli> listaControlli) {
        for(ControlliType controlliTag : listaControlliTag) {
            build(controlliTag, listaControlli);
        }
    }
    
    public void build(ControlliType controlliTag, List<Controlli> listaControlli) {
        BigInteger biTipoReddito = controlliTag.getTipoReddito();
        List<ControlloType> listaControlloTag = controlliTag.getControllo();
        TipologiaReddito tipologiaReddito = null;
        if (biTipoReddito != null) { // se null significa che applicabile a tutti i redditi
            tipologiaReddito = TipologiaReddito.getTipologiaReddito(biTipoReddito.intValue());
        }
        // Every block becomes one Controlli, even with no controls inside, and a null income type
        // is passed through unchanged.
        Controlli controlli = new Controlli(tipologiaReddito);
        List<Controllo> listaControllo = controlli.getListaControlli();
        mControlliJaxbUtil.caricaControlli(listaControlloTag, listaControllo);
        listaControlli.add(controlli);
    }

}
