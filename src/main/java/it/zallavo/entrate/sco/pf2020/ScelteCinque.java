/*
 * Reads the field codes of one choice section from the resource named by the constructor's file
 * argument, then checks how that section is filled in. The checks cover seven signature boxes (the
 * CB fields), six beneficiary CF fields (socialiComune has none), no_scelta, anomalia and
 * flagCFErrato. liquidaComponente runs the checks in a fixed sequence and raises level-16
 * diagnostics through DIA. In ASSISTENZA mode, several checks use different codes, and a
 * diagnostic is reported on the box or CF field itself rather than on anomalia or flagCFErrato.
 */
package it.zallavo.entrate.sco.pf2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ScelteCinque extends Sezione {
	private String sostegnoSocCB,sostegnoSocCF,
	entiRicercaCB,entiRicercaCF,
	ricercaSanCB,ricercaSanCF,
	socialiComuneCB,
	beniCulturaliCB,beniCulturaliCF,
	coniCB,coniCF,
	no_scelta,anomalia,flagCFErrato;
	private boolean isSCE=false;
	private String sostAreeProtCF;
	private String sostAreeProtCB;
	public ScelteCinque(Trace d,ContenutoDocumento doc,String file) {
		this(d, doc, file, true);
	}
	/**
	 * isSCE is set only after the chained constructor has already loaded the resource and every
	 * field code.
	 */
	public ScelteCinque(Trace d,boolean isSCE,ContenutoDocumento doc,String file) {
		this(d, doc, file,true);
		this.isSCE=isSCE;
	}
	public ScelteCinque(Trace d,ContenutoDocumento doc,String file,boolean CFConiugeOK) {
		super(d,doc,"AN");
		// Runs before the leggiRisorse calls below, so each key is looked up in the resource named
		// by file.
		inizializzaRisorse(file);
		sostegnoSocCB=leggiRisorse("sostegnoSocCB");
		sostegnoSocCF=leggiRisorse("sostegnoSocCF");
		entiRicercaCB=leggiRisorse("entiRicercaCB");
		entiRicercaCF=leggiRisorse("entiRicercaCF");
		ricercaSanCB=leggiRisorse("ricercaSanCB");
		ricercaSanCF=leggiRisorse("ricercaSanCF");
		socialiComuneCB=leggiRisorse("socialiComuneCB");
		beniCulturaliCB=leggiRisorse("beniCulturaliCB");
		beniCulturaliCF=leggiRisorse("beniCulturaliCF");
		sostAreeProtCB=leggiRisorse("sostAreeProtCB");
		sostAreeProtCF=leggiRisorse("sostAreeProtCF");
		coniCB=leggiRisorse("coniCB");
		coniCF=leggiRisorse("coniCF");
		no_scelta=leggiRisorse("no_scelta");
		anomalia=leggiRisorse("anomalia");
		flagCFErrato=leggiRisorse("flagCFErrato");

	}
	protected void liquidaComponente() {
		// In assistance only, each of the six CF fields must be either not valued or pass
		// Util.controlloCFlegacy; a failing field gets 1013 on itself.
		if (d.getInf().ASSISTENZA) {
			if (!((Util.isNonValorizzato(S(sostegnoSocCF))||
					Util.controlloCFlegacy(S(sostegnoSocCF)))))
				// "Campo non coerente con informazioni in base dati".
				DIA(16,"1013",restituisciCodiceCampo("XX"+sostegnoSocCF),"","");
			if (!((Util.isNonValorizzato(S(entiRicercaCF))||
					Util.controlloCFlegacy(S(entiRicercaCF)))))
				// "Campo non coerente con informazioni in base dati".
				DIA(16,"1013",restituisciCodiceCampo("XX"+entiRicercaCF),"","");
			if (!((Util.isNonValorizzato(S(ricercaSanCF))||
					Util.controlloCFlegacy(S(ricercaSanCF)))))
				// "Campo non coerente con informazioni in base dati".
				DIA(16,"1013",restituisciCodiceCampo("XX"+ricercaSanCF),"","");
			if (!((Util.isNonValorizzato(S(coniCF))||
					Util.controlloCFlegacy(S(coniCF)))))
				// "Campo non coerente con informazioni in base dati".
				DIA(16,"1013",restituisciCodiceCampo("XX"+coniCF),"","");
			if (!((Util.isNonValorizzato(S(beniCulturaliCF))||
					Util.controlloCFlegacy(S(beniCulturaliCF)))))
				// "Campo non coerente con informazioni in base dati".
				DIA(16,"1013",restituisciCodiceCampo("XX"+beniCulturaliCF),"","");
			if (!((Util.isNonValorizzato(S(sostAreeProtCF))||
					Util.controlloCFlegacy(S(sostAreeProtCF)))))
				// "Campo non coerente con informazioni in base dati".
				DIA(16,"1013",restituisciCodiceCampo("XX"+sostAreeProtCF),"","");
		}

		// 1. erroneamente firmato più di 1 quadro e non indicato scientifica
		int firme=I(sostegnoSocCB)+I(entiRicercaCB)+I(ricercaSanCB)+I(socialiComuneCB)+I(beniCulturaliCB)+I(sostAreeProtCB)+I(coniCB);

		String diagn="1421";
		if (d.getInf().ASSISTENZA) diagn="1419";
		// firme adds the numeric value of all seven boxes, so two ticked boxes give 2. For
		// example, sostegnoSocCB=1 and coniCB=1 with anomalia 0 gives firme 2 and raises 1421
		// (1419 in assistance), since only anomalia 1, 2, 3 or 5 allows several signatures.
		if(firme>1 && L(anomalia)!=1  && L(anomalia)!=2&& L(anomalia)!=3 && L(anomalia)!=5 ){
			DIA(16,diagn,restituisciCodiceCampo("XX"+anomalia),S(anomalia),"");
		}

		//		2. Non ho scelto e sono valorizzati i campi di C riferiti al 5 per mille (frontalino)
		diagn="1422";
		if (d.getInf().ASSISTENZA) diagn="1420";
		// True only when none of the six CF fields is valued; a CF alone counts as a choice even
		// with no box ticked.
		boolean assenzaCf=Util.isNonValorizzato(S(sostegnoSocCF))&&
		Util.isNonValorizzato(S(entiRicercaCF))&&
		Util.isNonValorizzato(S(ricercaSanCF))&&
		Util.isNonValorizzato(S(coniCF))&&
		Util.isNonValorizzato(S(beniCulturaliCF))&&
		Util.isNonValorizzato(S(sostAreeProtCF));
		// The else covers only the 1424 test below. Despite the indentation, every check from the
		// single-signature test onward runs whichever branch is taken.
		if(firme==0 && assenzaCf && L(no_scelta)==0){
			DIA(16,diagn,restituisciCodiceCampo("XX"+no_scelta),"","");
		}else
			// 3. Ho scelto e sono valorizzati i campi di C riferiti al 5 per mille (scheda)
			if((firme!=0 || !assenzaCf )&& L(no_scelta)==1){
				DIA(16,"1424",restituisciCodiceCampo("XX"+no_scelta),S(no_scelta),"");
			}

			// With exactly one signature, anomalia may only be 0, 3 or 4.
			if (firme==1){
				// 4. una sola firma con anomalia non ammessa
				if( L(anomalia)!=0 && L(anomalia)!=3 && L(anomalia)!=4 ){
					DIA(16,"1425",restituisciCodiceCampo("XX"+anomalia),S(anomalia),"");
				}
			}

			String diagn1="1426",diagn2="1427",diagn3="1427",
			diagn6="1427",diagn7="1427",diagn8="1427";
			String codiceCampo1=sostegnoSocCB,
			codiceCampo2=entiRicercaCB,codiceCampo3=ricercaSanCB,
			codiceCampo6=coniCB,codiceCampo7=beniCulturaliCB,codiceCampo8=sostAreeProtCB;
			// Outside assistance, the box/CF mismatch below is reported on anomalia with 1426 for
			// sostegnoSoc and 1427 for the others. In assistance, it is 1433 on the box of the
			// affected beneficiary.
			if (d.getInf().ASSISTENZA) {
				diagn1=diagn2=diagn3=diagn6=diagn7=diagn8="1433";
			}else{
				//5. CF del beneficiario indicato senza la firma del relativo quadro e senza anomalia
				codiceCampo1=codiceCampo2=codiceCampo3=codiceCampo6=codiceCampo7=codiceCampo8=anomalia;
			}
			// A CF with its box at 0 is accepted only when anomalia is 4 or 5.
			if(L(this.sostegnoSocCB)==0 &&
					L(sostegnoSocCF)>0 && L(anomalia)!=4 && L(anomalia)!=5
					) {
				DIA(16,diagn1,restituisciCodiceCampo("XX"+codiceCampo1),S(anomalia),"");
			}
			if(L(this.entiRicercaCB)==0 &&
					L(entiRicercaCF)>0 && L(anomalia)!=4 && L(anomalia)!=5
					) {
				DIA(16,diagn2,restituisciCodiceCampo("XX"+codiceCampo2),S(anomalia),"");

			}
			if(L(this.ricercaSanCB)==0 &&
					L(ricercaSanCF)>0 && L(anomalia)!=4 && L(anomalia)!=5
					) {
				DIA(16,diagn3,restituisciCodiceCampo("XX"+codiceCampo3),S(anomalia),"");
			}

			if(L(coniCB)==0 &&
					L(coniCF)>0 && L(anomalia)!=4 && L(anomalia)!=5
					) {
				DIA(16,diagn6,restituisciCodiceCampo("XX"+codiceCampo6),S(anomalia),"");
			}
			if(L(beniCulturaliCB)==0 &&
					L(beniCulturaliCF)>0 && L(anomalia)!=4 && L(anomalia)!=5
					) {
				DIA(16,diagn7,restituisciCodiceCampo("XX"+codiceCampo7),S(anomalia),"");
			}
			if(L(sostAreeProtCB)==0 &&
					L(sostAreeProtCF)>0 && L(anomalia)!=4 && L(anomalia)!=5
					) {
				DIA(16,diagn8,restituisciCodiceCampo("XX"+codiceCampo8),S(anomalia),"");
			}
			// Reuses the code and target variables for the CF validity pass. Outside assistance,
			// each beneficiary has its own code, reported on flagCFErrato. In assistance, every
			// failure is 1013 on the invalid CF field itself.
			if (!d.getInf().ASSISTENZA) {
				//				6.	CF del singolo beneficiario non valido senza il flag di CF errato
				diagn1="1429";diagn2="1430";diagn3="1431";
				diagn6="1432";diagn7="1400";diagn8="1400";
				codiceCampo1=flagCFErrato;codiceCampo2=flagCFErrato;codiceCampo3=flagCFErrato;
				codiceCampo6=flagCFErrato;codiceCampo7=flagCFErrato;codiceCampo8=flagCFErrato;
			}else{
				diagn1="1013";diagn2="1013";diagn3="1013";
				diagn6="1013";diagn7="1013";diagn8="1013";
				codiceCampo1=sostegnoSocCF;codiceCampo2=entiRicercaCF;codiceCampo3=ricercaSanCF;
				codiceCampo6=coniCF;codiceCampo7=beniCulturaliCF;codiceCampo8=sostAreeProtCF;
			}
			// A valued CF that fails Util.controlloCN is excused only when flagCFErrato is not 0.
			if(L(sostegnoSocCF)>0 &&(!Util.controlloCN(S(this.sostegnoSocCF))) && I(flagCFErrato)==0 ){
				DIA(16,diagn1,restituisciCodiceCampo("XX"+codiceCampo1),S(flagCFErrato),"");
			}
			if(L(entiRicercaCF)>0 &&(!Util.controlloCN(S(this.entiRicercaCF))) && I(flagCFErrato)==0 ){
				DIA(16,diagn2,restituisciCodiceCampo("XX"+codiceCampo2),S(flagCFErrato),"");
			}
			if(L(ricercaSanCF)>0 &&(!Util.controlloCN(S(this.ricercaSanCF))) && I(flagCFErrato)==0 ){
				DIA(16,diagn3,restituisciCodiceCampo("XX"+codiceCampo3),S(flagCFErrato),"");
			}
			if(L(coniCF)>0 &&(!Util.controlloCN(S(this.coniCF))) && I(flagCFErrato)==0 ){
				DIA(16,diagn6,restituisciCodiceCampo("XX"+codiceCampo6),S(flagCFErrato),"");
			}

			if(L(beniCulturaliCF)>0 &&(!Util.controlloCN(S(this.beniCulturaliCF))) && I(flagCFErrato)==0 ){
				DIA(16,diagn7,restituisciCodiceCampo("XX"+codiceCampo7),S(flagCFErrato),"");
			}

			if(L(sostAreeProtCF)>0 &&(!Util.controlloCN(S(this.sostAreeProtCF))) && I(flagCFErrato)==0 ){
				DIA(16,diagn8,restituisciCodiceCampo("XX"+codiceCampo8),S(flagCFErrato),"");
			}
			// The reverse case: flagCFErrato is 1 while every CF is either 0 or passes
			// Util.controlloCN, so the flag has nothing to mark and 1437 is raised.
			if((L(sostegnoSocCF)==0 || Util.controlloCN(S(this.sostegnoSocCF))) 
					&& (L(entiRicercaCF)==0 || Util.controlloCN(S(this.entiRicercaCF)))
					&& (L(ricercaSanCF)==0 || Util.controlloCN(S(this.ricercaSanCF)))
					&& (L(coniCF)==0 || Util.controlloCN(S(this.coniCF)))
					&& (L(beniCulturaliCF)==0 || Util.controlloCN(S(this.beniCulturaliCF)))
					&& (L(sostAreeProtCF)==0 || Util.controlloCN(S(this.sostAreeProtCF)))
					&& I(flagCFErrato)==1 ){
				//				7.	flag di CF errato indicato senza alcun CF non valido
				DIA(16,"1437",restituisciCodiceCampo("XX"+flagCFErrato),S(flagCFErrato),"");
			}

	}
}
