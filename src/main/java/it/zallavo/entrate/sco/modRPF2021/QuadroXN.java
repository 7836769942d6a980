/*
 * Recomputes the XN liquidation by reusing the parent's RN stages while substituting figures taken
 * from other quadri. liquidaComponente runs the inherited stages in a fixed order and copies
 * several credits and withholdings straight from the matching RN fields. rideterminaOneri runs
 * before the oneri stages and rebuilds one deductible total and two detractible totals from quadro
 * RP. These totals are held in fields and returned through the get_totale_oneri overrides. Every
 * DIA overload is silenced when currentContext is 1 and otherwise reports under the taxpayer code
 * read from B2.
 */
package it.zallavo.entrate.sco.modRPF2021;

import it.zallavo.entrate.sco.modRPF2020.QuadroRN;
import it.zallavo.entrate.sco.modRPF2020.RigaCreditoRedditiEsteriXN;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.TraceOld;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroXN extends QuadroRN {

	/**
	 * Java evaluates this initializer after the parent constructor has run, and the value is
	 * attached to every diagnostic sent by the DIA overloads.
	 */
	private String CF_contribuente=S("B2");
	long perdite =0, redditi = 0;
	boolean LSUconcorre;
	/**
	 * Accumulated by rideterminaOneri, which sets deduzioni back to 0 but only adds to
	 * somma19_non_comm and somma19_comm.
	 */
	long somma19_non_comm=0;
	long somma19_comm=0;
	long deduzioni=0;

	public QuadroXN(Trace _d, ContenutoDocumento _doc, String quadroDaLiquidare)
	{
		super(_d, _doc,"XN",quadroDaLiquidare);
	}

	@Override
	protected void liquidaComponente() {
		String codice;
		long calcolato;
		doc.dich.eliminaQuadro(quadro);

		liquidaComplessivo();



		// la deduzione per l'abitazione principale viene presa dal quadro RB
		codice = qn.deduzioneAbitazione;
		calcolato = L("RB01001800000001");

		// The value is read back with D after insertion, so the 1017 check compares what the field
		// holds with the RB figure.
		inserisciCampo(codice, calcolato);
		if (D(codice) != calcolato) //Errore Bloccante 1017
			DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice.substring(0, 8), S(codice), calcolato);

		// Runs before liquidaOneriDeducibili and the detraction stages and fills deduzioni,
		// somma19_comm and somma19_non_comm, which the getter overrides below return.
		rideterminaOneri();
		//Ricalcolo gli oneri deducibili e detraibili per tetti di spesa e <=40.000

		liquidaOneriDeducibili();
		liquidaImponibileImpostaLorda();
		liquidaDetrazioni_Crediti();
		liquidaImpostaNetta();
		liquidaCreditoAbruzzo();


		// credito per redditi prodotti all'estero
		Riga r=new RigaCreditoRedditiEsteriXN(d,doc,quadro,29,2, L("LM04000200000001"),d.getInf().BLOCCANTE_NO_BP);
		r.liquida();

		liquidaAltriCrediti();

		/* Fondi comuni ordinari:
		 * Prendo il valore esposto alla corrispondente riga del quadro RN dich
		 */
		codice = qn.creditiFondiOrdinari;
		// Dropping the first two characters keeps row, column and module, so the same position of
		// quadro RN is copied; the next four fields follow the same pattern.
		inserisciCampo(codice, L("RN"+codice.substring(2, codice.length())));

		/*
		 * Altri crediti d'imposta per investimenti e acquisti:
		 * presi coincidenti con quelli esposti sul RN dich
		 */
		codice = qn.altriCrediti;
		inserisciCampo(codice, L("RN"+codice.substring(2, codice.length())));

		codice = qn.ritenuteSospese;
		inserisciCampo(codice, L("RN"+codice.substring(2, codice.length())));
		
		codice = qn.altreRitenute;
		inserisciCampo(codice, L("RN"+codice.substring(2, codice.length())));
		
		codice = qn.ritenuteArt5;
		inserisciCampo(codice, L("RN"+codice.substring(2, codice.length())));

		liquidaRitenute();

		liquidaDifferenza();

	}

	// totale delle ritenute dai vari quadri, mai negativo
	private void liquidaRitenute() {
		double comodo = D("RC01000100000001") + D("RE02600100000001") + D("RF10200600000001") + D("RG03700600000001")
				+ D("RH01900100000001") + D("RT10400100000001") + D("RL00300300000001") + D("RL02000100000001")
				+ D("RL02300200000001") + D("RL03100100000001") + D("RD01900100000001") + D("RM01500200000001")
				+ D(qn.altreRitenute) - D("LM01300100000001");
		int indmod;

		// Per module, the loops add RS rows 33 column 2 and 40 column 1, RL row 4 column 5, and RM
		// row 23 column 3.
		for (indmod=1;indmod<=doc.dich.maxModuliDaQuadro("RS");indmod++)
			comodo += L("RS033002"+Util.formNum(8,indmod)) + L("RS040001"+Util.formNum(8,indmod));

		for (indmod=1;indmod<=doc.dich.maxModuliDaQuadro("RL");indmod++)
			comodo += L("RL004005"+Util.formNum(8,indmod));

		for (indmod=1;indmod<=doc.dich.maxModuliDaQuadro("RM");indmod++)
			comodo += L("RM023003"+Util.formNum(8,indmod));

		if (qn.getLSUconcorre())
			comodo += D("RC01100100000001");

		// A negative LC row 1 column 3 minus column 4 adds its magnitude: 100 and 250 give −150,
		// so 150 is added. A positive difference adds nothing.
		long calcolato = L("LC00100300000001") - L("LC00100400000001");
		if (calcolato < 0)
			comodo += Math.abs(calcolato);

		String codice = qn.ritenuteTotali;
		if (comodo < 0) comodo = 0;
		inserisciCampo(codice, comodo);
		// A mismatch between the stored field and the total is reported with a CONFERMA outcome,
		// code 1018.
		if (L(codice) != comodo)
			DIA(d.getInf().CONFERMA, "1018", codice.substring(0, 8), S(codice), comodo);
	}

	private void rideterminaOneri() {
		long calcolato;
		int indmod;

		// Without quadro RP the three totals keep whatever values they already hold.
		if (!doc.esisteQuadro("RP"))
			return;

		//oneri avente tetto di spesa
		long limite_30= Math.round(0.3 * (D(qn.redditoRiferimentoAgevolazioni)
				+ D("RS03701400000001")
				) );
		if (limite_30 < 0) limite_30=0;

		long limite_2=Math.round(0.02 * D(qn.redditoRiferimentoAgevolazioni)
				+ D("RS03701400000001")
				);
		if (limite_2 < 0) limite_2=0;

		long limite_2_senzaACE=Math.round(D(qn.redditoRiferimentoAgevolazioni) *0.02);
		if (limite_2_senzaACE < 0) limite_2_senzaACE=0;

		long limite_10=Math.round(D(qn.redditoRiferimentoAgevolazioni) *0.10);
		if (limite_10 < 0) limite_10=0;
		long limite_10_70 = Math.min(limite_10,70000);

		long limite_20=Math.round(D(qn.redditoRiferimentoAgevolazioni) *0.20);
		if (limite_20 < 0) limite_20=0;
		limite_20 = Math.min(limite_20,100000);

		long limite_agrari=qn.getTotaleTerreni();

		deduzioni=0;

		for (indmod=1;indmod<=doc.dich.maxModuliDaQuadro("RP");indmod++)
		{
			String modello= Util.formNum(8,indmod);

			somma19_non_comm	+= L("RP"+"004002"+modello)+
					L("RP"+"005002"+modello)+
					L("RP"+"006002"+modello)+
					L("RP"+"007001"+modello);


			//QUADRO RP SU TUTTI I RIGHI DA 8 A 13
			for (int indriga=8;indriga<=13;indriga++)
			{
				String miaRiga=Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello("RP",miaRiga,modello))
				{
					String quadroRiga="RP"+ miaRiga;
					long codice_altri_oneri=L(quadroRiga+"001"+modello);
					long importo_altri_oneri=L(quadroRiga+"002"+modello);
					// Rows 8–13 are read only where the row exists in that module. Code 29 adds
					// its amount less 129 to somma19_comm only when positive, so 300 gives 171 and
					// 100 gives nothing. Codes in the isInside list go to somma19_non_comm, and
					// any other code goes to somma19_comm.
					if (codice_altri_oneri == 29)
					{
						calcolato = importo_altri_oneri - 129;
						if (calcolato>0)
							somma19_comm+=calcolato;
					}else if (Util.isInside(codice_altri_oneri, "8,9,10,11,20,22,24,28,32,33,99,"))
						somma19_non_comm+=importo_altri_oneri;
					else
						somma19_comm+=importo_altri_oneri;
				}
			}

			somma19_comm+=L("RP"+"014003"+modello)+
					L("RP"+"014004"+modello);
			//deduzioni
			deduzioni+=
					L("RP"+"022002"+modello)+
					L("RP"+"033002"+modello)+
					L("RP"+"033003"+modello);

			// Column 2 of RP row 26 is added to deduzioni unless column 1 is 7, 8 or 12.
			if (D("RP"+"026001"+modello)!=7 && D("RP"+"026001"+modello)!=8 && D("RP"+"026001"+modello)!=12)

				deduzioni += D("RP"+"026002"+modello);

		}
		// RP501, capped at 2,100, counts only when the reference income plus RS037 column 14 is at
		// most 40,000.
		if (L(qn.redditoRiferimentoAgevolazioni) + L("RS03701400000001")  <= 40000)
		{
			somma19_comm+=Math.min(
					L("RP50100100000001"),
					2100);
		}
		//2%
		somma19_comm+=Math.min(
				L("RP50300100000001"),
				limite_2);

		// When RP15 column 1 is zero, the sum is RP1 column 2 plus RP2 column 1 less 129, floored
		// at zero, plus RP3 column 1. Otherwise RP1 column 1 is included as well and the whole is
		// divided by 4 with long division, so 871 + 30 = 901 becomes 225.
		if (I("RP01500100000001")==0)
		{
			somma19_non_comm+=Math.max(L("RP00100200000001") + L("RP00200100000001") - 129 ,0) + L("RP00300100000001");
		}
		else
		{
			somma19_non_comm+=(Math.max(L("RP00100100000001") + L("RP00100200000001") +
					L("RP00200100000001")  - 129,0) +
					L("RP00300100000001"))/4;

		}

		somma19_non_comm+=Math.min(L("RP50200100000001"),limite_30)+
				Math.min(L("RP50400100000001"),limite_30)+
				Math.min(L("RP50900100000001"),limite_agrari);


		deduzioni+= L("RP02100100000001") +
				L("RP02300100000001") +
				L("RP02400100000001") +
				L("RP02500100000001");


		// 2%
		deduzioni+=Math.min(L("RP50500100000001"),limite_2_senzaACE);


		// 10%
		deduzioni+=Math.min(L("RP50600100000001"),limite_10_70);

		// 20%
		deduzioni+=Math.min(L("RP51000100000001"),limite_20);

		deduzioni+= L("RP02700200000001");
		deduzioni+=	L("RP02800200000001")+
				L("RP02900200000001")+
				L("RP03000200000001");


		deduzioni+=L("RP03200400000001");
		deduzioni+=L("RP03400300000001");
		deduzioni+=L("RP03400400000001");
		deduzioni+=L("RP03400500000001");
		deduzioni+=L("RP03400600000001");
		deduzioni+=L("RP03600100000001");

		// This cap is limite_10 without the 70,000 ceiling used for RP506.
		deduzioni+=	Math.min(L("RP03600200000001"),limite_10);

	} // fine rideterminaOneri()

	@Override
	protected void controlloPerditeCompensabili(String codice)
	{
		// Losses are not recomputed: the field takes the RN value at the same row, column and
		// module.
		inserisciCampo(codice, L("RN"+codice.substring(2, codice.length())));
	}

	@Override
	protected long get_totale_oneri_deducibili() {
		return deduzioni;
	}

	@Override
	protected double get_totale_oneri_detraibili_comm(){
		return somma19_comm;
	}

	@Override
	protected double get_totale_oneri_detraibili_non_comm(){
		return somma19_non_comm;
	}

	@Override
	protected long get_detrazione_Galliera(long detrazione_Galliera_dichiarata,   long limite)
	{
		// The declared amount passed in is ignored; RP507 column 1, capped at limite, is returned.
		return Math.min(L("RP50700100000001"),limite);
	}

	@Override
	protected boolean detrazioneAltriRedditi() {

		// The mere presence of the RM30 column 1 field enables the detraction; otherwise the
		// parent decides.
		if (doc.esisteCampo("RM03000100000001"))
			return true;

		return super.detrazioneAltriRedditi();
	}

	@Override
	protected void DIA(int rc,String coderr, String campo,String dichiarato) {

		// Every DIA overload returns without reporting when currentContext is 1. Otherwise it
		// forwards to superDia with CF_contribuente, filling unused computed slots with "0" or "",
		// and then updates the return code through aggiornaRC.
		if (d.getInf().currentContext == 1) return;

		d.superDia(rc,CF_contribuente,coderr,campo,dichiarato,"","0","");
		d.aggiornaRC(rc);
	}

	@Override
	protected void DIA(int rc,String coderr, String campo,String dichiarato, double calcolato)
	{
		if (d.getInf().currentContext == 1) return;
		d.superDia(rc,CF_contribuente,coderr,campo,dichiarato,Util.format(calcolato),"0","");
		d.aggiornaRC(rc);
	}

	@Override
	protected void DIA(int rc,String coderr, String campo,String dichiarato, double calcolato, double calcolato2,String cfperc)
	{
		if (d.getInf().currentContext == 1) return;
		d.superDia(rc,CF_contribuente,coderr,campo,dichiarato,Util.format(calcolato),Util.format(calcolato2),cfperc);
		d.aggiornaRC(rc);
	}

	@Override
	protected void DIA(int rc,String coderr, String campo,String dichiarato, long calcolato)
	{
		if (d.getInf().currentContext == 1) return;
		d.superDia(rc,CF_contribuente,coderr,campo,dichiarato,String.valueOf(calcolato),"0","");
		d.aggiornaRC(rc);
	}

	@Override
	protected void DIA(int rc,String coderr, String campo,String dichiarato, long calcolato,long calcolato2)
	{
		if (d.getInf().currentContext == 1) return;

		d.superDia(rc,CF_contribuente,coderr,campo,dichiarato,String.valueOf(calcolato),String.valueOf(calcolato2),"");
		d.aggiornaRC(rc);
	}

	@Override
	protected void DIA(int rc,String coderr, String campo,String dichiarato, String calcolato) {

		if (d.getInf().currentContext == 1) return;

		d.superDia(rc,CF_contribuente,coderr,campo,dichiarato,calcolato,"0","");
		d.aggiornaRC(rc);
	}

	@Override
	protected void DIA(int rc,String coderr, String campo,String dichiarato, String calcolato, String calcolato2,String cfperc)
	{
		if (d.getInf().currentContext == 1) return;
		d.superDia(rc,CF_contribuente,coderr,campo,dichiarato,calcolato,calcolato2,cfperc);
		d.aggiornaRC(rc);
	}

	@Override
	protected void DIA(int rc,String coderr, String campo,String dichiarato, String calcolato, String modello, String[] parametriDescErrore, String codErroreNonParametricoPerFaseControlli)
	{
		if (d.getInf().currentContext == 1) return;
		// Outside assistance, the parametric error is replaced by the non-parametric code, and the
		// model and description parameters are dropped before reporting through TraceOld.
		if (!d.getInf().ASSISTENZA || d.getInf().currentContext == 1)
		{
			coderr = codErroreNonParametricoPerFaseControlli;
			parametriDescErrore = null;
			modello = null;
		};
		((TraceOld)d).superDia(rc,CF_contribuente,coderr,campo,dichiarato,calcolato,"0","",modello,parametriDescErrore);
		d.aggiornaRC(rc);
	}
}
