/*
 * Checks the IVI front page, the B record fields, for consistency, passing a code to DIA for each
 * failed rule. It covers the taxpayer's identity, the optional birth data and legal
 * representative, and the choice between a purchase or an import. It then covers the amounts and
 * the period, the customs office or declared recipient, the ceiling type, and the intermediary.
 * Checks run top to bottom and never stop early, so one document can collect many codes. The
 * taxpayer code in B02, held in `codice`, is reused later for the representative and intermediary
 * comparisons.
 */
package it.zallavo.entrate.sco.modIVI2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class FrontespizioIVI extends Sezione {
	public FrontespizioIVI(Trace d, ContenutoDocumento doc,String quadroDaLiquidare) {
		super(d, doc, quadroDaLiquidare);
	}

	protected void liquidaComponente() {
		String codice = "";
		
		codice = "B02";
		if (!doc.esisteCampo(codice)) {
			DIA(16, "1016", restituisciCodiceCampo(codice), "");
		}
		
		String codiceCognome="B011";
		String codiceNome="B012";
		String codiceDenominazione="B013";
		if(doc.esisteCampo(codiceNome) && !doc.esisteCampo(codiceCognome))
			DIA(16, "5011", restituisciCodiceCampo(codiceCognome), S(codiceCognome));
		if(!doc.esisteCampo(codiceNome) && doc.esisteCampo(codiceCognome))
			DIA(16, "5012", restituisciCodiceCampo(codiceNome), S(codiceNome));
		// nominativo e denominazione sono alternativi: deve essere presente esattamente uno dei due
		if(!((doc.esisteCampo(codiceNome) || doc.esisteCampo(codiceCognome)) ^ doc.esisteCampo(codiceDenominazione)))
			DIA(16, "6011", restituisciCodiceCampo(codiceDenominazione), S(codiceDenominazione));
		
		String codicePartitaIVA="B014";
		// Both the presence of B014 and the check on position 14 of the B record are needed;
		// either one failing leads to 5014.
		if(!doc.esisteCampo(codicePartitaIVA) || !Util.controlloPI(doc.recB.prendiValore(14)))
			DIA(16, "5014", restituisciCodiceCampo(codicePartitaIVA), S(codicePartitaIVA));

		
		String codiceComuneNascita="B15";
		String codiceProvinciaNascita="B16";
		String codiceDataNascita="B17";
		String codiceSesso="B18";
		// The birth province B16 can open this block but is never required on its own.
		if(doc.esisteCampo(codiceComuneNascita) || doc.esisteCampo(codiceProvinciaNascita) || doc.esisteCampo(codiceDataNascita) || doc.esisteCampo(codiceSesso)){
			if(!doc.esisteCampo(codiceComuneNascita))
				DIA(16, "5015", restituisciCodiceCampo(codiceComuneNascita), S(codiceComuneNascita));
			if(!doc.esisteCampo(codiceDataNascita))
				DIA(16, "5017", restituisciCodiceCampo(codiceDataNascita), S(codiceDataNascita));
			if(!doc.esisteCampo(codiceSesso))
				DIA(16, "5018", restituisciCodiceCampo(codiceSesso), S(codiceSesso));
		}
		
		String cfRappresentante="B19";
		String codiceCaricaRapp="B21";
		String codiceFiscaleSocieta="B20";
		String cognomeRapp="B22";
		String nomeRapp="B23";
		String sessoRapp="B24";
		String dataNascitaRapp="B25";
		String comuneRapp="B26";
		String provinciaRapp="B27";
		// Any one of B19–B27 makes the whole representative block mandatory, though the province
		// B27 only opens the block and is not checked for presence.
		if(doc.esisteCampo(cfRappresentante) || doc.esisteCampo(codiceCaricaRapp) || doc.esisteCampo(codiceFiscaleSocieta) || doc.esisteCampo(cognomeRapp) || doc.esisteCampo(nomeRapp) || doc.esisteCampo(sessoRapp) || doc.esisteCampo(dataNascitaRapp) || doc.esisteCampo(comuneRapp) || doc.esisteCampo(provinciaRapp)){
			if(!doc.esisteCampo(cfRappresentante)){
				DIA(16, "5019", restituisciCodiceCampo(cfRappresentante), S(cfRappresentante));
			}
			else{
				if(S(cfRappresentante).equals(S(codice)))
					DIA(16, "5019", " codice fiscale rappresentante"+restituisciCodiceCampo(cfRappresentante)+" codice fiscale contribuente"+restituisciCodiceCampo(codice), " codice fiscale rappresentante: "+S(cfRappresentante)+" codice fiscale contribuente: "+S(codice));
				if(!doc.esisteCampo(cfRappresentante))
					DIA(16, "5019", restituisciCodiceCampo(cfRappresentante), S(cfRappresentante));
				else if(S(cfRappresentante).equals(S(codice)))
					DIA(16, "6034", restituisciCodiceCampo(cfRappresentante), S(cfRappresentante));
				else if(!Util.controlloCFlegacy(S(cfRappresentante)))
					DIA(16, "6035", restituisciCodiceCampo(cfRappresentante), S(cfRappresentante));
			}
			
			String sCodCarica=S(codiceCaricaRapp);
			// Parsed only when present, so an empty position code is reported as 6021; a
			// non-numeric one still throws NumberFormatException.
			int codCarica=doc.esisteCampo(codiceCaricaRapp)?Integer.parseInt(sCodCarica):0;
			
			// Once B21 is present, any number outside 1..9 leads to 6020; for example, "10" does.
			if(!doc.esisteCampo(codiceCaricaRapp))
				DIA(16, "6021", restituisciCodiceCampo(cfRappresentante), S(cfRappresentante));
			else if(Integer.parseInt(S(codiceCaricaRapp))<1 ||Integer.parseInt(S(codiceCaricaRapp))>9)
				DIA(16, "6020", restituisciCodiceCampo(codiceCaricaRapp), S(codiceCaricaRapp));
			
			// A company code allows only position codes 1, 6 or 9; with B21 absent, codCarica is
			// 0, so 6021 is also called here.
			if(doc.esisteCampo(codiceFiscaleSocieta)){
				if(codCarica!=1 && codCarica !=6 && codCarica!=9)
					DIA(16, "6021", restituisciCodiceCampo(codiceCaricaRapp), S(codiceCaricaRapp));
				if(!Util.controlloCFlegacy(S(codiceFiscaleSocieta)))
					DIA(16, "5020", restituisciCodiceCampo(codiceFiscaleSocieta), S(codiceFiscaleSocieta));
			}

			if(!doc.esisteCampo(cognomeRapp))
				DIA(16, "5022", restituisciCodiceCampo(cognomeRapp), S(cognomeRapp));
			if(!doc.esisteCampo(nomeRapp))
				DIA(16, "5023", restituisciCodiceCampo(nomeRapp), S(nomeRapp));
			if(!doc.esisteCampo(sessoRapp))
				DIA(16, "5024", restituisciCodiceCampo(sessoRapp), S(sessoRapp));
			if(!doc.esisteCampo(dataNascitaRapp))
				DIA(16, "5025", restituisciCodiceCampo(dataNascitaRapp), S(dataNascitaRapp));
			if(!doc.esisteCampo(comuneRapp))
				DIA(16, "5026", restituisciCodiceCampo(comuneRapp), S(comuneRapp));
		}
		
		String telefono="B28";
		String indirizzo="B29";
		if(doc.esisteSezione("B", 28, 29)){
			if(I(telefono)==0){
				DIA(16, "5028", restituisciCodiceCampo(telefono), S(telefono));
			}
		}


		String codiceCBIntegrativa="B08";
		String codiceProtocolloParte1="B09";
		String codiceProtocolloParte2="B010";
		// The amending-return box B08 needs both protocol parts, and either one missing leads to
		// 1011.
		if(doc.esisteCampo(codiceCBIntegrativa) && ( !doc.esisteCampo(codiceProtocolloParte1) || !doc.esisteCampo(codiceProtocolloParte2))){
			DIA(16, "1011", restituisciCodiceCampo(codiceCBIntegrativa), S(codiceCBIntegrativa));
		}
		
		String radioAquisti="B30";
		String radioImportazione="B31";
		String senzaApplicazioneIvaAnno="B32";
		String descrizioneMerce="B37";
		String importoOperazione="B33";
		String importoConcorrenza="B34";
		String periodoDa="B35";
		String periodoA="B36";
		// Exactly one of the purchase box B30 and the import box B31 must be set: none leads to
		// 5030, and both lead to 6012.
		if(!doc.esisteCampo(radioImportazione) && !doc.esisteCampo(radioAquisti))
			DIA(16, "5030", restituisciCodiceCampo(radioAquisti), S(radioAquisti));
		if(doc.esisteCampo(radioImportazione) && doc.esisteCampo(radioAquisti))
			DIA(16, "6012", " ", " ");
		if(!doc.esisteCampo(senzaApplicazioneIvaAnno))
			DIA(16, "5032", restituisciCodiceCampo(senzaApplicazioneIvaAnno), S(senzaApplicazioneIvaAnno));
		else{
			// The year must be later than 2014; a non-numeric value is reported as 5059.
			if(!S(senzaApplicazioneIvaAnno).matches("\\d{1,9}") || Integer.parseInt(S(senzaApplicazioneIvaAnno))<=2014)
				DIA(16, "5059", restituisciCodiceCampo(senzaApplicazioneIvaAnno), S(senzaApplicazioneIvaAnno));
		}
		
		//controllo sull'input
		if(!Util.numerico(S(importoOperazione)))
			DIA(16, "5060", restituisciCodiceCampo(importoOperazione), S(importoOperazione));
		//controllo più di due cifre decimali
		Double inp = Util.arrotondaDecimali(doc.D(importoOperazione),2);
		// A value with a third decimal digit, such as 12.345, differs from its two-decimal
		// rounding, so it is also called with 5060.
		if(inp.doubleValue()!=D(importoOperazione)){
			DIA(16, "5060", restituisciCodiceCampo(importoOperazione), S(importoOperazione));

		}
		if(!Util.numerico(S(importoConcorrenza)))
			DIA(16, "5060", restituisciCodiceCampo(importoConcorrenza), S(importoConcorrenza));
		//controllo più di due cifre decimali
		Double inp1 = Util.arrotondaDecimali(doc.D(importoConcorrenza),2);
		if(inp1.doubleValue()!=D(importoConcorrenza)){
			DIA(16, "5060", restituisciCodiceCampo(importoConcorrenza), S(importoConcorrenza));

		}
		
		// Only one of three ways to state the ceiling may be used: an operation amount above zero,
		// a concurrency amount above zero, or a period start. For example, amount 1000 plus a
		// period start gives count 2 and leads to 6018.
		int countCampi=0;
		if(doc.D(importoOperazione) >0)
			countCampi++;
		if(doc.D(importoConcorrenza) >0)
			countCampi++;
		if(doc.esisteCampo(periodoDa))
			countCampi++;
		
		if(countCampi==0)
			DIA(16, "6014", "", "");
		else if(countCampi>1)
			DIA(16, "6018", "", "");

		// An import allows only the operation amount, so a concurrency amount or a period leads to
		// 6013.
		if(doc.esisteCampo(radioImportazione)&& (doc.D(importoConcorrenza)>0 || doc.esisteCampo(periodoDa)))
			DIA(16, "6013", "  ", "  ");

		if(doc.esisteCampo(periodoDa) && !doc.esisteCampo(periodoA))
			DIA(16, "6022", "  ", "  ");
	
		if(doc.esisteCampo(periodoDa)){
			if(!Util.controlloData(S(periodoDa)))
				DIA(16, "6023", restituisciCodiceCampo(periodoDa), S(periodoDa));
			if(doc.esisteCampo(periodoA)){
				if(!Util.controlloData(S(periodoA)))
					DIA(16, "6023", restituisciCodiceCampo(periodoA), S(periodoA));
				if(!isDataFinePeriodoImpostaMaggioreDi(S(periodoDa), S(periodoA)))
					DIA(16, "6015", "Codice campo periodo Da:"+ restituisciCodiceCampo(periodoDa) +"Codice campo periodo a:" + restituisciCodiceCampo(periodoA), "Valore campo periodo da:" + S(periodoDa)+ "Valore campo periodo a:" + S(periodoA));
				// This compares characters 4–7 of both period values, so both need at least eight
				// characters or substring throws. For example, "01032015" yields "2015".
				if(!S(periodoDa).substring(4, 8).equals(S(periodoA).substring(4, 8)))
					DIA(16, "6015", "Codice campo periodo Da:"+ restituisciCodiceCampo(periodoDa) +"Codice campo periodo a:" + restituisciCodiceCampo(periodoA), "Valore campo periodo da:" + S(periodoDa).substring(4, 7)+ "Valore campo periodo a:" + S(periodoA).substring(4, 7));
			}
			// The period start's characters 4–7 must equal the B32 year text exactly.
			if(!S(periodoDa).substring(4, 8).equals(S(senzaApplicazioneIvaAnno)))
				DIA(16, "6025", "", "");
		}
		
		String dogana="B40";
		String cfDestDich="B41";
		String pIvaDestDich="B42";
		String cognomeDestDich="B43";
		String nomeDestDich="B44";
		String denominazioneDestDich="B45";
		String sessoDestDich="B46";
		// The customs office B40 goes together with the import box, and it excludes every
		// declared-recipient field B41–B46.
		if(doc.esisteCampo(radioImportazione) && !doc.esisteCampo(dogana))
			DIA(16, "5040", restituisciCodiceCampo(dogana), S(dogana));
		if(!doc.esisteCampo(radioImportazione) && doc.esisteCampo(dogana))
			DIA(16, "6027", "", "");
		if(doc.esisteCampo(dogana) && (doc.esisteCampo(cfDestDich)|| doc.esisteCampo(pIvaDestDich)|| doc.esisteCampo(cognomeDestDich)|| doc.esisteCampo(nomeDestDich)|| doc.esisteCampo(denominazioneDestDich)|| doc.esisteCampo(sessoDestDich))){
			DIA(16, "6026", "", "");
		}

		// A purchase needs the recipient's tax code and VAT number, with no customs office.
		if(doc.esisteCampo(radioAquisti)){
			if(doc.esisteCampo(dogana))
				DIA(16, "6027", "", ""); 
			if(!doc.esisteCampo(cfDestDich))
				DIA(16, "6028", "", "");
			else{
				if(!Util.controlloCFlegacy(S(cfDestDich)))
					DIA(16, "5041", restituisciCodiceCampo(cfDestDich), S(cfDestDich));
				if(!doc.esisteCampo(pIvaDestDich))
					DIA(16, "6029", "", "");
				else if(!Util.controlloPI(S(pIvaDestDich)))
					DIA(16, "5042", restituisciCodiceCampo(pIvaDestDich), S(pIvaDestDich));
				// Personal fields and a company name are mutually exclusive. A partial set leads
				// to 6016; for example, surname and name present without sex.
				if((doc.esisteCampo(cognomeDestDich) || doc.esisteCampo(nomeDestDich) || doc.esisteCampo(sessoDestDich)) && doc.esisteCampo(denominazioneDestDich))
					DIA(16, "6033", "", "");
				if((doc.esisteCampo(cognomeDestDich) || doc.esisteCampo(nomeDestDich) || doc.esisteCampo(sessoDestDich)) && (!doc.esisteCampo(cognomeDestDich) || !doc.esisteCampo(nomeDestDich) || !doc.esisteCampo(sessoDestDich)))
					DIA(16, "6016", "", "");

			}
		}
		String numDoc="B38";
		String annoDoc="B39";
		if(!doc.esisteCampo(numDoc)){
			DIA(16, "6030", "", "");
		}
		if(!doc.esisteCampo(annoDoc)){
			DIA(16, "6031", "", "");
		}else{
			// This is a plain string comparison, so "2015" and "02015" count as different years.
			if (!((S(annoDoc).equals(S(senzaApplicazioneIvaAnno)))))
				DIA(16, "6032", restituisciCodiceCampo(annoDoc), S(annoDoc));
		}

		String tipoPlafon="B48";
		String dichIvaAnnualePres="B49";
		String esportazione="B50";
		String cessazioneIntra="B51";
		String cessazioneSanMarino="B52";
		String operazioniAssimilate="B53";
		String operazioniStraordinarie="B54";
		if(!doc.esisteCampo(tipoPlafon))
			DIA(16, "5048", restituisciCodiceCampo(tipoPlafon), S(tipoPlafon));
		// The checkbox flag is true when at least one of the four operation boxes B50–B53 is set.
		boolean checkbox=false;
		if(doc.esisteCampo(esportazione) || doc.esisteCampo(cessazioneIntra) || doc.esisteCampo(cessazioneSanMarino) || doc.esisteCampo(operazioniAssimilate))
			checkbox=true;
		
		// The same condition drives both 6017 and 5054, so a document with none of B49, B54 or the
		// boxes gets both codes.
		if( !doc.esisteCampo(dichIvaAnnualePres) && !doc.esisteCampo(operazioniStraordinarie) && !checkbox)
				DIA(16, "6017", " ", " ");
		if(!doc.esisteCampo(operazioniStraordinarie) && !doc.esisteCampo(dichIvaAnnualePres) && !checkbox)
			DIA(16, "5054", restituisciCodiceCampo(operazioniStraordinarie), S(operazioniStraordinarie));

		String cfIntermediario="B57";
		String dataImpegno="B58";
		String firmaIntermediario="B59";
		String tipoFornitore="A04";
		String cfFornitore="A05";
		// Any intermediary field opens this block. Supplier type "10" with a supplier code that
		// differs from both B02 and B19 leads to 5057.
		if(doc.esisteCampo(dataImpegno) || doc.esisteCampo(cfIntermediario) ||doc.esisteCampo(firmaIntermediario) ){
			if(S(tipoFornitore).equals("10") && !S(cfFornitore).equals(S(codice)) && !S(cfFornitore).equals(S(cfRappresentante))){
				DIA(16, "5057", restituisciCodiceCampo(cfIntermediario), S(cfIntermediario));
			}
			if(!doc.esisteCampo(dataImpegno))
				DIA(16, "5058", restituisciCodiceCampo(dataImpegno), S(dataImpegno));
		}
		
	}
}
