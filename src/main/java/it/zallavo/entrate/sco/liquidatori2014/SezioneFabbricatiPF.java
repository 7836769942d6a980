/*
 * Carries out the building-section checks and amount calculations of the parent SezioneFabbricati
 * for the section named by quadroP, keying every field as quadro or quadroB, then row, column and
 * module. controlliParticolari validates one row of one module: the foreign country code, whether
 * a lease code is required, cedolare-secca consistency and IMU exemption against use. While it
 * runs it records the first main-residence row's exemption in mem_casi_particolari_IMU, which
 * determinaImportiAffitto later reads to route main-residence income. preliquidaComponente clears
 * four quadroB columns, inserisciImporti writes and checks them, and then each method defers to
 * the superclass.
 */
package it.zallavo.entrate.sco.liquidatori2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneFabbricatiPF extends SezioneFabbricati {

	/**
	 * Must not be null because equals is called on it; when it is non-empty and L of it is
	 * nonzero, rows whose column 002 is 1, 5, 6, 11 or 12 get DIA code 4321.
	 */
	String codicePaeseEstero;




	public SezioneFabbricatiPF(Trace trc, ContenutoDocumento docP, 
			String quadroP, long numMaxModP, int pri, int ult, String codicePaeseEstero){
		super(trc, docP, quadroP, numMaxModP, pri, ult);
		this.codicePaeseEstero = codicePaeseEstero;
		// Every lease-code key built in this class uses column "005".
		s_CodiceCanone = "005";
	}


	@Override
	protected void controlliParticolari(String miaRiga, String mioModello) {



		// Severity for code 4321 only: CONFERMA normally, replaced by 4 when ASSISTENZA is set.
		int rcAppo = d.getInf().CONFERMA;
		if (d.getInf().ASSISTENZA) {
			rcAppo = 4;
		}



		// Rows absent from this module skip every check below.
		if (doc.dich.esisteQuadroRigaModello(this.quadro + miaRiga + mioModello)) {				
			String codice = this.quadro + miaRiga + "002" + mioModello;
			if(!codicePaeseEstero.equals("")){
				if((L(codice) == 1 || L(codice) == 5 || L(codice) == 6 || L(codice) == 11 || L(codice) == 12) && (L(codicePaeseEstero)!= 0)){
					DIA(rcAppo, "4321", codice, S(codice), "");
				}
			}






			// The lease code is required when the rent is positive, the use is 3, 4, 8, 11, 12 or
			// 14, or the cedolare column is 1; e.g. use 3 with rent 0 and a code of 0 gives 1210.
			boolean obbligoCodiceCanone = (D(quadro+miaRiga+s_Canone+mioModello) >0 || D(quadro+miaRiga+s_Utilizzo+mioModello) == 3.00 
					|| D(quadro+miaRiga+s_Utilizzo+mioModello) == 4.00
					|| D(quadro+miaRiga+s_Utilizzo+mioModello) == 8.00
					|| D(quadro+miaRiga+s_Utilizzo+mioModello) == 11.00
					|| D(quadro+miaRiga+s_Utilizzo+mioModello) == 12.00
					|| D(quadro+miaRiga+s_Utilizzo+mioModello) == 14.00
					|| D(quadro+miaRiga+s_CedolareSecca+mioModello) == 1.00);
			if (obbligoCodiceCanone) {
				if (D(quadro+miaRiga+s_CodiceCanone+mioModello) == 0 ) {
					DIA(d.getInf().BLOCCANTE_NO_BP,"1210", quadro+miaRiga+s_CodiceCanone+mioModello,"");
				}				
			}
			// The converse: a nonzero code where none is required also gives 1210.
			if (!obbligoCodiceCanone) {
				if (D(quadro+miaRiga+s_CodiceCanone+mioModello) > 0) {
					DIA(d.getInf().BLOCCANTE_NO_BP,"1210", quadro+miaRiga+s_CodiceCanone+mioModello,"");
				}
			}
			// Recomputed with != 0, so a negative rent also makes the code required.
			obbligoCodiceCanone = (D(quadro+miaRiga+s_Canone+mioModello)!= 0 || D(quadro+miaRiga+s_Utilizzo+mioModello) == 3.00 
					|| D(quadro+miaRiga+s_Utilizzo+mioModello) == 4.00
					|| D(quadro+miaRiga+s_Utilizzo+mioModello) == 8.00
					|| D(quadro+miaRiga+s_Utilizzo+mioModello) == 11.00
					|| D(quadro+miaRiga+s_Utilizzo+mioModello) == 12.00
					|| D(quadro+miaRiga+s_Utilizzo+mioModello) == 14.00
					|| D(quadro+miaRiga+s_CedolareSecca+mioModello) == 1.00);
			if (obbligoCodiceCanone) {
				if (D(quadro+miaRiga+s_CodiceCanone+mioModello) == 0 ) {
					DIA(d.getInf().BLOCCANTE_NO_BP,"1210", quadro+miaRiga+s_CodiceCanone+mioModello,"");
				}				
			}




			// Lease code 3 needs a nonzero cedolare column (1211); any other code with a nonzero
			// cedolare column gives 1212 carrying its value.
			if(L(quadro+miaRiga+s_CodiceCanone+mioModello) == 3){
				if(D(quadro+miaRiga+s_CedolareSecca+mioModello) == 0.00) {		
					DIA(d.getInf().BLOCCANTE_NO_BP,"1211", quadro+miaRiga+s_CedolareSecca+mioModello,"");
				}
			} else {
				if(D(quadro+miaRiga+s_CedolareSecca+mioModello) != 0) {

					DIA(d.getInf().BLOCCANTE_NO_BP,"1212", quadro+miaRiga+s_CedolareSecca+mioModello, S(quadro+miaRiga+s_CedolareSecca+mioModello)); 
				}	
			}








			// Each exemption value allows only some uses, passed to Util.isInside as range text;
			// e.g. exemption 1 with use 5 falls outside "2-4,8-10,14,15" and gives 1227.
			if(I(quadro+miaRiga+s_EsenzioneIMU+mioModello) == 1){
				if(!Util.isInside(I(quadro+miaRiga+s_Utilizzo+mioModello), "2-4,8-10,14,15")){
					DIA(d.getInf().CONFERMA,"1227", quadro+miaRiga+s_EsenzioneIMU+mioModello, S(quadro+miaRiga+s_EsenzioneIMU+mioModello));										
				}
			}

			if(I(quadro+miaRiga+s_EsenzioneIMU+mioModello) == 2){
				if(!Util.isInside(I(quadro+miaRiga+s_Utilizzo+mioModello), "1,5,6,11,12")){
					DIA(d.getInf().CONFERMA,"1227", quadro+miaRiga+s_EsenzioneIMU+mioModello, S(quadro+miaRiga+s_EsenzioneIMU+mioModello));										
				}
			}

			if(I(quadro+miaRiga+s_EsenzioneIMU+mioModello) == 3){
				if(!Util.isInside(I(quadro+miaRiga+s_Utilizzo+mioModello), "2,9,10,15")){
					DIA(d.getInf().CONFERMA,"1227", quadro+miaRiga+s_EsenzioneIMU+mioModello, S(quadro+miaRiga+s_EsenzioneIMU+mioModello));										
				}
			}

			// The first row with use 1, 5, 6, 11 or 12 stores its exemption; later such rows must
			// match it, e.g. first 2 then 0 gives 1228. This method never resets ab_principale.
			if(L(quadro+miaRiga+s_Utilizzo+mioModello) == 1 || L(quadro+miaRiga+s_Utilizzo+mioModello) == 5 || L(quadro+miaRiga+s_Utilizzo+mioModello) == 6 || L(quadro+miaRiga+s_Utilizzo+mioModello) == 11 || L(quadro+miaRiga+s_Utilizzo+mioModello) == 12){
				if (!ab_principale){
					mem_casi_particolari_IMU = I(quadro+miaRiga+s_EsenzioneIMU+mioModello);
					ab_principale = true;
				} else {
					if (I(quadro+miaRiga+s_EsenzioneIMU+mioModello) != mem_casi_particolari_IMU) {										
						DIA(d.getInf().CONFERMA,"1228", quadro+miaRiga+s_EsenzioneIMU+mioModello, S(quadro+miaRiga+s_EsenzioneIMU+mioModello));
					}
				}
			}
		}

	}

	/**
	 * No checks run outside the row loop for this section.
	 */
	@Override
	protected void controlliParticolariFuoriCiclo() {

	}


	@Override
	protected void preliquidaComponente() {
		// After the parent's work, the 15, 21, IMU and non-IMU columns of quadroB are removed for
		// rows primaRiga to ultimaRiga, with the row padded to three digits. inserisciImporti
		// writes these same four columns.
		super.preliquidaComponente();
		for (int indriga = primaRiga;indriga <= ultimaRiga;indriga++) {
			doc.dich.eliminaQuadroRigaColonna(quadroB + Util.formNum(3,indriga) + s_Imponibile15);
			doc.dich.eliminaQuadroRigaColonna(quadroB + Util.formNum(3,indriga) + s_Imponibile21);
			doc.dich.eliminaQuadroRigaColonna(quadroB + Util.formNum(3,indriga) + s_AbPrincipale_IMU);
			doc.dich.eliminaQuadroRigaColonna(quadroB + Util.formNum(3,indriga) + s_AbPrincipale_NO_IMU);
		}
	}

	@Override
	protected void determinaImportiAffitto() {

		// Each cedolare taxable base is the larger of rent and cadastral income; e.g. income 800
		// and rent 1200 give 1200.
		ImponibileFabbricatoCedolareAliquotaOrdinaria = Math.max(TotaleRenditaCedolareOrdinaria,TotaleCanoneCedolareOrdinaria);
		ImponibileFabbricatoCedolareAliquotaAgevolata = Math.max(TotaleRenditaCedolareAgevolata,TotaleCanoneCedolareAgevolata);

		// For main-residence free-rent leases, income at or above rent goes to ordinary-taxed
		// income when the stored exemption is 0, else to untaxed income. Otherwise the rent joins
		// the ordinary cedolare base. E.g. income 500, rent 400, exemption 2 adds 500 to untaxed.
		if (TotaleRenditaAbPrincCedolare_CanoneLibero >= TotaleCanoneAbPrincCedolare_CanoneLibero ) {
			if(mem_casi_particolari_IMU == 0){
				Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria += TotaleRenditaAbPrincCedolare_CanoneLibero;
			}else{
				Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione += TotaleRenditaAbPrincCedolare_CanoneLibero;	
			}
		} else {
			ImponibileFabbricatoCedolareAliquotaOrdinaria += TotaleCanoneAbPrincCedolare_CanoneLibero;
		}
		// Same split for agreed-rent leases, but the income added is the _agevolato total and the
		// rent joins the reduced-rate base.
		if (TotaleRenditaAbPrincCedolare_CanoneConcordato >= TotaleCanoneAbPrincCedolare_CanoneConcordato ) {
			if(mem_casi_particolari_IMU == 0){
				Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria += TotaleRenditaAbPrincCedolare_CanoneConcordato_agevolato;
			}else{
				Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione += TotaleRenditaAbPrincCedolare_CanoneConcordato_agevolato;	
			}
		} else {
			ImponibileFabbricatoCedolareAliquotaAgevolata += TotaleCanoneAbPrincCedolare_CanoneConcordato;
		}
		// Applies only when flagTipoCalcoloAbPrinc is nonzero. When rent wins, flag 2 adds the
		// reduced-rent total and any other nonzero flag adds the ordinary rent total.
		if(this.flagTipoCalcoloAbPrinc != 0 ) {
			if (TotaleRenditaAbPrincTassazioneOrdinaria >= TotaleCanoneAbPrincTassazioneOrdinaria) {
				if(mem_casi_particolari_IMU == 0){
					Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria += TotaleRenditaAbPrincTassazioneOrdinariaAgevolata;
				}else{
					Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione += TotaleRenditaAbPrincTassazioneOrdinariaAgevolata;	
				}
			} else {
				if (this.flagTipoCalcoloAbPrinc == 2 ){
					Imponibile_Fabbricato_Tassazione_Ordinaria += TotaleCanoneAbPrincTassazioneOrdinariaAgevolata;
				} else {
					Imponibile_Fabbricato_Tassazione_Ordinaria += TotaleCanoneAbPrincTassazioneOrdinaria;
				}
			}	

		}
		// The parent runs last, so it sees the totals adjusted above.
		super.determinaImportiAffitto();		
	}


	@Override
	protected void inserisciImporti(String riga, String modello, int tolleranza, long tassazione_ordinaria,
			long immobili_non_locati, long cedolare_21, long cedolare_15,
			long abitazione_principale_IMU, long abitazione_principale_NO_IMU) {


		// Each amount is written to its quadroB column, then checked by controllaMoltiplicazione
		// within tolleranza at CONFERMA severity. All amounts are then passed on to the parent.
		String codice = quadroB + riga + s_Imponibile21 + modello;
		inserisciCampo(codice, cedolare_21);
		this.controllaMoltiplicazione(codice, cedolare_21, d.getInf().CONFERMA, tolleranza);

		codice = quadroB + riga + s_Imponibile15 + modello;
		inserisciCampo(codice, cedolare_15);
		this.controllaMoltiplicazione(codice, cedolare_15, d.getInf().CONFERMA, tolleranza);

		codice = quadroB + riga + s_AbPrincipale_NO_IMU + modello;
		inserisciCampo(codice, abitazione_principale_NO_IMU);
		this.controllaMoltiplicazione(codice, abitazione_principale_NO_IMU, d.getInf().CONFERMA, tolleranza);

		codice = quadroB + riga + s_AbPrincipale_IMU + modello;
		inserisciCampo(codice, abitazione_principale_IMU);
		this.controllaMoltiplicazione(codice, abitazione_principale_IMU, d.getInf().CONFERMA, tolleranza);



		super.inserisciImporti(riga, modello, tolleranza, tassazione_ordinaria, immobili_non_locati, cedolare_21, cedolare_15, abitazione_principale_IMU, abitazione_principale_NO_IMU);

	}
}
