package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

/******************************************************
 * classe che gestisce i controlli sulla residenza delle persone non fisiche del contribuente.
 *****************************************************/

public class ResidenzaPNFContribuente extends Sezione {

    // variabili d'istanza
    private boolean sedeLegaleItaliana;
    private String dataSedeLegale, comuneSedeLegale, provinciaSedeLegale, indirizzoSedeLegale, capSedeLegale;
    private String dataDomicilioFiscale, comuneDomicilioFiscale, provinciaDomicilioFiscale,
            indirizzoDomicilioFiscale, capDomicilioFiscale;
    private String statoEstero, codiceStatoEstero, codComuneSede, codComuneDomicilio;
    private int primoCampo, ultimoCampo;

    /**
     * costruisce un controllo di residenza con il quadro ed il nome file degli elementi
     * da controllare, ricavando primo e ultimo campo del domicilio fiscale dalle risorse
     * @param trace oggetto contenente la logica di estrazione dei campi previsti dal
     *              trace e le informazioni su di esso
     * @param doc documento che sto esaminando
     * @param quadro quadro in esame
     * @param file nome file con gli elementi da controllare
     * @param sedeLegaleItaliana true se la sede legale deve trovarsi in Italia, altrimenti false
     */
    public ResidenzaPNFContribuente(Trace trace, ContenutoDocumento doc,String quadro,
                                    String file, boolean sedeLegaleItaliana) {
        // Zeros ask the main constructor to derive both domicile field bounds from the resources.
        this(trace,doc,quadro,file,sedeLegaleItaliana,0,0);
    }

    /**
     * costruisce un controllo di residenza con il quadro ed il nome file degli elementi
     * da controllare
     * @param trace oggetto contenente la logica di estrazione dei campi previsti dal
     *              trace e le informazioni su di esso
     * @param doc documento che sto esaminando
     * @param quadro quadro in esame
     * @param file nome file con gli elementi da controllare
     * @param sedeLegaleItaliana true se la sede legale deve trovarsi in Italia, altrimenti false
     * @param primoCampoDomicilioFiscale primo codice da verificare per determinare se controllare o no
     *                                    i campi del domicilio fiscale (0 per ricavarlo dalle risorse)
     * @param ultimoCampoDomicilioFiscale ultimo codice da verificare per determinare se controllare o no
     *                                    i campi del domicilio fiscale (0 per ricavarlo dalle risorse)
     */
    public ResidenzaPNFContribuente(Trace trace, ContenutoDocumento doc, String quadro,
                                    String file, boolean sedeLegaleItaliana, int primoCampoDomicilioFiscale,
                                    int ultimoCampoDomicilioFiscale) {
        super(trace,doc,quadro);

        // inizializzo le variabili d'istanza
        this.sedeLegaleItaliana = sedeLegaleItaliana;
        // The resources must be loaded before any leggiRisorse call, because every field code
        // below comes from this file.
        inizializzaRisorse(file);
        dataSedeLegale = leggiRisorse("dataSedeLegale");
        comuneSedeLegale = leggiRisorse("comuneSedeLegale");
        provinciaSedeLegale = leggiRisorse("provinciaSedeLegale");
        indirizzoSedeLegale = leggiRisorse("indirizzoSedeLegale");
        capSedeLegale = leggiRisorse("capSedeLegale");
        dataDomicilioFiscale = leggiRisorse("dataDomicilioFiscale");
        comuneDomicilioFiscale = leggiRisorse("comuneDomicilioFiscale");
        provinciaDomicilioFiscale = leggiRisorse("provinciaDomicilioFiscale");
        indirizzoDomicilioFiscale = leggiRisorse("indirizzoDomicilioFiscale");
        capDomicilioFiscale = leggiRisorse("capDomicilioFiscale");
        statoEstero = leggiRisorse("statoEstero");
        codiceStatoEstero = leggiRisorse("codiceStatoEstero");
        codComuneSede = leggiRisorse("codComuneSede");
        codComuneDomicilio = leggiRisorse("codComuneDomicilio");
        primoCampo = primoCampoDomicilioFiscale;
        ultimoCampo = ultimoCampoDomicilioFiscale;

        // When no explicit first field is given, it is read from the resource value by dropping
        // its first character and parsing the rest, so "X45" gives 45. The date field is
        // preferred, and the municipality field is the fallback when the date resource is empty. A
        // remainder that is not numeric makes parseInt throw NumberFormatException while the
        // object is being built.
        if (primoCampoDomicilioFiscale == 0) {
            if (!S(dataDomicilioFiscale).equals("")) {
                primoCampo = Integer.parseInt(dataDomicilioFiscale.substring(1, dataDomicilioFiscale.length()));
            }
            else {
                primoCampo = Integer.parseInt(comuneDomicilioFiscale.substring(1, comuneDomicilioFiscale.length()));
            }
        }
        // The last field follows the same rule, taken from the municipality code of the fiscal
        // domicile. Passing 0 for either bound always means "derive it" and never means field 0.
        if (ultimoCampoDomicilioFiscale == 0)
            ultimoCampo = Integer.parseInt(codComuneDomicilio.substring(1,codComuneDomicilio.length()));
    }

    /** logica di liquidazione dell'oggetto. */
    @Override
    protected void liquidaComponente() {
        String codice;
        boolean isProvIta = false;

        // *************************************
        // ********** SEDE LEGALE **************
        // *************************************

        codice = dataSedeLegale;
        if (!(S(codice)).equals("") && !Util.controlloMeseAnno(S(codice)))
            DIA(d.getInf().BLOCCANTE_NO_BP,"1015",
                    restituisciCodiceCampo("XX"+codice), S(codice), "");

        codice = comuneSedeLegale;
        if (S(codice).length() == 0)
            DIA(d.getInf().BLOCCANTE_NO_BP,"1016",
                    restituisciCodiceCampo("XX"+codice), "", "");

        codice = provinciaSedeLegale;
        // The registered office counts as Italian only when the province is filled and is not
        // "EE". An empty province and "EE" both leave isProvIta false, and that flag drives every
        // section below.
        if (!S(codice).equals("EE") && !Util.isNonValorizzato(S(codice)))
            isProvIta = true;

        // When an Italian office is required, a missing or "EE" province is reported as a missing
        // value, with the same code used for empty fields.
        if (sedeLegaleItaliana && !isProvIta)
            DIA(d.getInf().BLOCCANTE_NO_BP,"1016", restituisciCodiceCampo("XX" + codice), "", "");

        // Address, postal code and municipality code of the registered office are checked only for
        // an Italian office.
        if (isProvIta) {

            codice = indirizzoSedeLegale;
            if (S(codice).length() == 0)
                DIA(d.getInf().BLOCCANTE_NO_BP, "1016",
                        restituisciCodiceCampo("XX" + codice), "", "");

            codice = capSedeLegale;
            // A missing postal code is only a warning and does not block.
            if (L(codice) == 0)
                DIA(d.getInf().WARNING_CONTROLLI, "1016",
                        restituisciCodiceCampo("XX" + codice), "", "");

            // The format check runs only in assistance mode, even when the postal code is empty.
            // This step reuses codice, so it must stay right after the assignment to
            // capSedeLegale.
            if (d.getInf().ASSISTENZA && !Util.controlloCAP(S(codice)))
                DIA(d.getInf().WARNING_CONTROLLI, "1012",
                        restituisciCodiceCampo("XX" + codice), "", "");

            codice = codComuneSede;
            if (S(codice).length() == 0)
                DIA(d.getInf().BLOCCANTE_NO_BP, "1016",
                        restituisciCodiceCampo("XX" + codice), "", "");

            else if (!ComuniProvincia.esisteCodCat(S(codice)))
                DIA(d.getInf().BLOCCANTE_NO_BP, "1012",
                        restituisciCodiceCampo("XX" + codice), "", "");
        }

        // ****************************************
        // ********** DOMICILIO FISCALE ***********
        // ****************************************

        codice = dataDomicilioFiscale;
        if (!(S(codice)).equals("") && !Util.controlloMeseAnno(S(codice)))
            DIA(d.getInf().BLOCCANTE_NO_BP,"1015",
                    restituisciCodiceCampo("XX"+codice), S(codice), "");

        // se è valorizzato almeno un campo del domicilio fiscale o la sede legale
        // non è italiana devo controllare il domicilio fiscale del contribuente
        if (Util.esisteAlmenoUnCampo(doc.recB, primoCampo, ultimoCampo) ||
                (!sedeLegaleItaliana && !isProvIta)) {

            codice = comuneDomicilioFiscale;
            if (S(codice).length() == 0)
                DIA(d.getInf().BLOCCANTE_NO_BP, "1016",
                        restituisciCodiceCampo("XX" + codice), "", "");

            codice = provinciaDomicilioFiscale;
            if (S(codice).length() == 0)
                DIA(d.getInf().BLOCCANTE_NO_BP, "1016",
                        restituisciCodiceCampo("XX" + codice), "", "");
            else if (S(codice).equals("EE"))
                DIA(d.getInf().BLOCCANTE_NO_BP, "1354",
                        restituisciCodiceCampo("XX" + codice), S(codice), "");

            codice = indirizzoDomicilioFiscale;
            if (S(codice).length() == 0)
                DIA(d.getInf().BLOCCANTE_NO_BP, "1016",
                        restituisciCodiceCampo("XX" + codice), "", "");

            codice = capDomicilioFiscale;
            if (L(codice) == 0)
                DIA(d.getInf().WARNING_CONTROLLI, "1016",
                        restituisciCodiceCampo("XX" + codice), "", "");

            // This is the same assistance-only postal code format check as the one used for the
            // registered office.
            if (d.getInf().ASSISTENZA && !Util.controlloCAP(S(codice)))
                DIA(d.getInf().WARNING_CONTROLLI, "1012",
                        restituisciCodiceCampo("XX" + codice), "", "");

            codice = codComuneDomicilio;
            if (S(codice).length() == 0)
                DIA(d.getInf().BLOCCANTE_NO_BP, "1016",
                        restituisciCodiceCampo("XX" + codice), "", "");

            else if (!ComuniProvincia.esisteCodCat(S(codice)))
                DIA(d.getInf().BLOCCANTE_NO_BP, "1012",
                        restituisciCodiceCampo("XX" + codice), "", "");
        }

        // ****************************************
        // ************* STATO ESTERO *************
        // ****************************************

        if (!statoEstero.equals("")) {
            // The foreign state fields become mandatory only when the office is foreign and is
            // allowed to be. The code is treated as missing when it reads as 0.
            if (!sedeLegaleItaliana && !isProvIta) {

                codice = statoEstero;
                if (S(codice).length() == 0)
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1355",
                            restituisciCodiceCampo("XX" + codice), "", "");

                codice = codiceStatoEstero;
                if (I(codice) == 0)
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1355",
                            restituisciCodiceCampo("XX" + codice), "", "");
            }

            // With an Italian office, the foreign state and its code must both be empty or zero.
            // When an Italian office is required but the province is not Italian, neither branch
            // runs, because line 114 has already reported it.
            if (isProvIta) {
                codice = statoEstero;
                if (S(codice).length() != 0)
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1368",
                            restituisciCodiceCampo("XX" + codice), "", "");

                codice = codiceStatoEstero;
                if (I(codice) != 0)
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1368",
                            restituisciCodiceCampo("XX" + codice), "", "");
            }
        }
    }
}
