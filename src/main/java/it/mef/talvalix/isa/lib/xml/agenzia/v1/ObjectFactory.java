/*
 * Builds the objects of this binding package for JAXB: one method per bound class returns a new,
 * empty instance, and two methods wrap a TIsa or a TControlli in a JAXBElement tagged with a
 * qualified element name. The @XmlRegistry annotation lets a JAXBContext created for this package
 * find these factory methods. The @XmlElementDecl methods declare the two global elements, isa and
 * controlli, that can stand as document roots. The class holds no mutable state; its only fields
 * are the two constant names used as element tags.
 */
package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _Isa_QNAME = new QName("http://sose.telrelio.gov.it/docs/xsd/isa/v1.0", "isa");
    /**
     * Shares the namespace of the isa name, so both root elements belong to a single namespace.
     */
    private final static QName _Controlli_QNAME = new QName("http://sose.telrelio.gov.it/docs/xsd/isa/v1.0", "controlli");


    /**
     * Each createX method returns a fresh instance that the caller fills through setters and list
     * getters. For the classes shown in this package, object fields start null, int fields start
     * 0, and list fields stay null until their getter first runs.
     */
    public TIsa createTIsa() {
        return new TIsa();
    }

    public TControlli createTControlli() {
        return new TControlli();
    }

    public TMob createTMob() {
        return new TMob();
    }

    public TListaValoriAmmissibiliXL createTListaValoriAmmissibiliXL() {
        return new TListaValoriAmmissibiliXL();
    }

    public TSottoQuadro createTSottoQuadro() {
        return new TSottoQuadro();
    }

    public TAnniApplicazioneIndicatoreRange createTAnniApplicazioneIndicatoreRange() {
        return new TAnniApplicazioneIndicatoreRange();
    }

    public TElementoAteco createTElementoAteco() {
        return new TElementoAteco();
    }

    public TQuadro createTQuadro() {
        return new TQuadro();
    }

    public TSezioneControllo createTSezioneControllo() {
        return new TSezioneControllo();
    }

    public TVariabileAttiva createTVariabileAttiva() {
        return new TVariabileAttiva();
    }

    public TUnitaDiMisura createTUnitaDiMisura() {
        return new TUnitaDiMisura();
    }

    public TAteco createTAteco() {
        return new TAteco();
    }

    public TRigaVuota createTRigaVuota() {
        return new TRigaVuota();
    }

    public TRiga createTRiga() {
        return new TRiga();
    }

    public TVariabili createTVariabili() {
        return new TVariabili();
    }

    public TVariabile createTVariabile() {
        return new TVariabile();
    }

    public TValore createTValore() {
        return new TValore();
    }

    public TQuadroFrontespizio createTQuadroFrontespizio() {
        return new TQuadroFrontespizio();
    }

    public TEspressione createTEspressione() {
        return new TEspressione();
    }

    public TSezioniControllo createTSezioniControllo() {
        return new TSezioniControllo();
    }

    public TAnniApplicazioneIndicatore createTAnniApplicazioneIndicatore() {
        return new TAnniApplicazioneIndicatore();
    }

    public TRegione createTRegione() {
        return new TRegione();
    }

    public TFamigliaIndicatoriAnomalia createTFamigliaIndicatoriAnomalia() {
        return new TFamigliaIndicatoriAnomalia();
    }

    public TProvincia createTProvincia() {
        return new TProvincia();
    }

    public TValoriAmmissibiliStringaXL createTValoriAmmissibiliStringaXL() {
        return new TValoriAmmissibiliStringaXL();
    }

    public TFormulaControllo createTFormulaControllo() {
        return new TFormulaControllo();
    }

    public TGruppoFrontespizio createTGruppoFrontespizio() {
        return new TGruppoFrontespizio();
    }

    public TRegressione createTRegressione() {
        return new TRegressione();
    }

    public TGruppo createTGruppo() {
        return new TGruppo();
    }

    public TVariabiliEsitoIA createTVariabiliEsitoIA() {
        return new TVariabiliEsitoIA();
    }

    public TVariabileInCalcolo createTVariabileInCalcolo() {
        return new TVariabileInCalcolo();
    }

    public TipoParametroAlgo createTipoParametroAlgo() {
        return new TipoParametroAlgo();
    }

    public TElementoMob createTElementoMob() {
        return new TElementoMob();
    }

    public TValoriAmmissibiliStringa createTValoriAmmissibiliStringa() {
        return new TValoriAmmissibiliStringa();
    }

    public TVariabiliControllo createTVariabiliControllo() {
        return new TVariabiliControllo();
    }

    public TColonnaGenerica createTColonnaGenerica() {
        return new TColonnaGenerica();
    }

    public TPrecalcolateFrontend createTPrecalcolateFrontend() {
        return new TPrecalcolateFrontend();
    }

    public TCalcolo createTCalcolo() {
        return new TCalcolo();
    }

    public TValoriAmmissibili createTValoriAmmissibili() {
        return new TValoriAmmissibili();
    }

    public TAlgoritmo createTAlgoritmo() {
        return new TAlgoritmo();
    }

    public TColonna createTColonna() {
        return new TColonna();
    }

    public TValoriAmmissibiliNumerici createTValoriAmmissibiliNumerici() {
        return new TValoriAmmissibiliNumerici();
    }

    public TColonnaGruppo createTColonnaGruppo() {
        return new TColonnaGruppo();
    }

    public TModelloDichiarazione createTModelloDichiarazione() {
        return new TModelloDichiarazione();
    }

    public TControllo createTControllo() {
        return new TControllo();
    }

    public TVariabiliInCalcolo createTVariabiliInCalcolo() {
        return new TVariabiliInCalcolo();
    }

    public TPrecalcolataFrontend createTPrecalcolataFrontend() {
        return new TPrecalcolataFrontend();
    }

    public TFase createTFase() {
        return new TFase();
    }

    public TDatiDettaglio createTDatiDettaglio() {
        return new TDatiDettaglio();
    }

    public TVariabiliAttive createTVariabiliAttive() {
        return new TVariabiliAttive();
    }

    public TVariabileEsitoIA createTVariabileEsitoIA() {
        return new TVariabileEsitoIA();
    }

    public TSottoGruppo createTSottoGruppo() {
        return new TSottoGruppo();
    }

    public TVariabiliEsito createTVariabiliEsito() {
        return new TVariabiliEsito();
    }

    public TArchivi createTArchivi() {
        return new TArchivi();
    }

    public TEtichetta createTEtichetta() {
        return new TEtichetta();
    }

    public TModello createTModello() {
        return new TModello();
    }

    public TColonnaVuota createTColonnaVuota() {
        return new TColonnaVuota();
    }

    public TElementoModDic createTElementoModDic() {
        return new TElementoModDic();
    }

    /**
     * Wraps a TIsa under the isa element so it can be marshalled as a document root. Unmarshalling
     * a document whose root is isa yields a JAXBElement<TIsa> through this declaration.
     */
    @XmlElementDecl(namespace = "http://sose.telrelio.gov.it/docs/xsd/isa/v1.0", name = "isa")
    public JAXBElement<TIsa> createIsa(TIsa value) {
        // The third argument is the scope; null marks the element as global rather than local to
        // one class.
        return new JAXBElement<TIsa>(_Isa_QNAME, TIsa.class, null, value);
    }

    /**
     * Works like createIsa for the controlli element, which holds a TControlli. Unmarshalling a
     * controlli root yields a JAXBElement<TControlli>.
     */
    @XmlElementDecl(namespace = "http://sose.telrelio.gov.it/docs/xsd/isa/v1.0", name = "controlli")
    public JAXBElement<TControlli> createControlli(TControlli value) {
        return new JAXBElement<TControlli>(_Controlli_QNAME, TControlli.class, null, value);
    }

}
