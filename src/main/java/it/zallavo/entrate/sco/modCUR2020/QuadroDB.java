/*
 * Checks the DB quadro by reading a few shared values from the declaration and then running a
 * fixed chain of section checkers, each built with the same trace, document and trimmed
 * valueCfPerc, and calling liquida on each in turn. Most sections also receive the severity taken
 * from the confirmation flag. In assistance mode (currentSystem 0) a blocking message 7024 is
 * raised before the sections when DA99900500000001 is "A" and the quadro exists. After the
 * sections, still only in assistance mode, a warning 5214 is raised for DB data that lacks
 * DA00200900000001, and a flag-confirmation check on "DB" always runs last.
 */
package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Quadro;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class QuadroDB extends Quadro implements ConstantCUR20 {

	//==============================
	@Override
	protected void liquidaComponente() {
	//==============================
         boolean assistenza;
         String   valueCfPerc,modulo;
         String flagConferma;
         int indmod;
         int   gravError;
         // The key depends on currentSystem: with 1 the flag is read from the DA quadro, with any
         // other value from DB's own field.
         flagConferma=doc.dich.prendiValoreCampo(d.getInf().currentSystem==1?"DA99900600000001":"DB99900600000001");
         // This trimmed value is handed unchanged to every section and every message raised here.
         valueCfPerc=doc.dich.prendiValoreCampo(d.getInf().currentSystem==1?"DA99900100000001":"DA00200100000001").trim();
         assistenza = d.getInf().currentSystem == 0;
         // Example: a flag of "1" gives severity 8, while any other value, including an empty
         // field, gives the CONFERMA level.
         gravError=flagConferma.equals("1")?8:d.getInf().CONFERMA;
        if (assistenza && S("DA99900500000001").equals("A") && doc.dich.esisteQuadro(quadro))
			DIA(d.getInf().BLOCCANTE_NO_BP, "7024", "", "", "", "", valueCfPerc);
        Sezione sez=new SezioneDBredditi(d,doc,valueCfPerc,gravError);
        sez.liquida();
        sez=new SezioneDBritenute(d,doc,valueCfPerc,gravError);
        sez.liquida();
        // The same section class runs twice, once with 61 and once with 261; how that number is
        // used is decided inside the class.
        sez=new SezioneDBassistenzaFiscale730(d,doc,valueCfPerc,gravError,61);
        sez.liquida();
        sez=new SezioneDBassistenzaFiscale730(d,doc,valueCfPerc,gravError,261);
        sez.liquida();
        sez=new SezioneDBinteressi(d,doc,valueCfPerc,gravError);
        sez.liquida();
        // This section and a few later ones take no severity argument, so the confirmation flag
        // does not reach them.
        sez=new SezioneDBAssistenzaSospesa(d,doc,valueCfPerc);
        sez.liquida();
        sez=new SezioneDBoneriDetraibili(d,doc,valueCfPerc);
        sez.liquida();
        sez=new SezioneDBdetrazioniCrediti(d,doc,valueCfPerc,gravError);
        sez.liquida();
        sez=new SezioneDBcompartoSicurezza(d,doc,valueCfPerc,gravError);
        sez.liquida();
        sez=new SezioneDBcompartoSicurezza2018(d,doc,valueCfPerc,gravError);
        sez.liquida();
        sez=new SezioneDBbonus(d,doc,valueCfPerc,gravError);
        sez.liquida();
        sez=new SezioneDBprevidenzaComplementare(d,doc,valueCfPerc,gravError);
        sez.liquida();
        sez=new SezioneDBoneriDeducibili(d,doc,valueCfPerc,gravError);
        sez.liquida();
        sez=new SezioneDBaltriDati(d,doc,valueCfPerc,gravError);
        sez.liquida();
        sez=new SezioneDBritenuteAtitoloImposta(d,doc,valueCfPerc,gravError);
        sez.liquida();
        sez=new SezioneDBlsu(d,doc,valueCfPerc);
        sez.liquida();
        sez=new SezioneDBtassazioneSeparata(d,doc,valueCfPerc,gravError);
        sez.liquida();
        sez=new SezioneDBpremiProduzione(d,doc,valueCfPerc,gravError);
        sez.liquida();
        sez=new SezioneDBconguagli(d,doc,valueCfPerc,gravError);
        sez.liquida();
        // 601 and 610 are passed as a pair of numbers; their meaning lies inside the section
        // class.
        sez=new SezioneDBfamiliari(d,doc,valueCfPerc,gravError,601,610);
        sez.liquida();
        sez=new SezioneDBrimborsiNoTassazione(d,doc,valueCfPerc,gravError);
        sez.liquida();
        sez=new SezioneDBparticolariTipologieRedd(d,doc,valueCfPerc);
        sez.liquida();
        sez=new SezioneDBcampioneDitalia(d,doc,valueCfPerc);
        sez.liquida();
        // Everything in this block applies only in assistance mode; with currentSystem 1 the 5214
        // warning is never raised.
        if (assistenza) {
			boolean esisteDB488cod5 = false;
			// controlli per warning
			// se l'utente ha in DB compilato uno di questi campi: DB00103000000001, DB00103100000001, DB00103300000001, DB00103400000001, DB00150000000001, DB00150100000001, DB00157700000001, DB00159700000001 oppure
			// ha compilato il campo 488 con il codice 5 nel campo 484 in almeno un modulo
			if (doc.dich.esisteQuadro("DB")) {
				// The flag becomes true if any single module has field 488 together with code 5 in
				// field 484; later modules cannot reset it.
				for (indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("DB"); indmod++) {
					// The module id is the index formatted to 8 characters, matching the
					// "00000001" suffix used in the single-module keys below.
					modulo = Util.formNum(8, indmod);
					if (doc.dich.esisteModulo(modulo) && doc.dich.esisteCampo("DB", "001", "488", modulo)
							&& doc.dich.esisteCampo("DB", "001", "484", modulo) && I("DB001484" + modulo) == 5)
						esisteDB488cod5 = true;

				}
			}
			// se è valorizzato uno di quei campi e manca DA00200900000001 si segnala un warning
			if ((doc.dich.esisteCampo("DB", "001", "030", "00000001")
					|| doc.dich.esisteCampo("DB", "001", "031", "00000001")
					|| doc.dich.esisteCampo("DB", "001", "033", "00000001")
					|| doc.dich.esisteCampo("DB", "001", "034", "00000001")
					|| doc.dich.esisteCampo("DB", "001", "500", "00000001")
					|| doc.dich.esisteCampo("DB", "001", "501", "00000001")
					|| doc.dich.esisteCampo("DB", "001", "577", "00000001")
					|| doc.dich.esisteCampo("DB", "001", "597", "00000001") || esisteDB488cod5)
					&& (!doc.dich.esisteCampo("DA", "002", "009", "00000001")))
				DIA(d.getInf().WARNING_CONTROLLI, "5214", "DA00200900000001", "", "", "", valueCfPerc);

		}
		// conferma
        sez=new VerificaFlagConferma(d,doc,"DB"); 
	    // The confirmation check runs after all sections and after the warning, so it sees the
	    // messages raised before it.
	    sez.liquida();
	//=====================================================================================
   }
	//======================================================================
	public QuadroDB(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
	//======================================================================
          super(d, doc, "DB", quadroDaLiquidare);
   }

}
