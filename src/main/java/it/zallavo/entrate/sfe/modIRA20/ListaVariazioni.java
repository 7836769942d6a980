package it.zallavo.entrate.sfe.modIRA20;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

import java.util.Arrays;

public abstract class ListaVariazioni extends ListaComponenti {

	boolean verificaLimiteAltreVar;
	boolean presenzaVarIAS;
	boolean erroriContabili;
	long maggioriRicavi;


	public ListaVariazioni(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, boolean isPositivo, String modulo, boolean verificaLimiteAltreVar, long maggioriRicavi, boolean presenzaVarIAS, boolean erroriContabili) {

		// La lista delle variazioni non ha quote
		super(d, doc, quadro, primaRiga, ultimaRiga, false, isPositivo, modulo);
		this.verificaLimiteAltreVar = verificaLimiteAltreVar;
		this.presenzaVarIAS = presenzaVarIAS;
		this.maggioriRicavi = maggioriRicavi;
		this.erroriContabili = erroriContabili;
		this.d = d;
	}

	public ListaVariazioni(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, boolean isPositivo, boolean presenzaVarIAS, boolean erroriContabili) {
		this(d, doc, quadro, primaRiga, ultimaRiga, isPositivo, "00000001", true,  0, presenzaVarIAS, erroriContabili);
	}

	public ListaVariazioni(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, boolean isPositivo, boolean verificaLimiteAltreVar, long maggioriRicavi, boolean presenzaVarIAS, boolean erroriContabili) {
		this(d, doc, quadro, primaRiga, ultimaRiga, isPositivo, "00000001", verificaLimiteAltreVar, maggioriRicavi, presenzaVarIAS, erroriContabili);
	}

	@Override
	public void liquidaComponente() {
		long totaleListaCalcolato=0;

		// Per tutti i quadri: si totalizzano a ultima riga la
		// somma delle righe da primariga in poi
		// (lasciando fuori le altre variazioni e l'eventuale variazione IAS)
		int limiteCol1 = ( presenzaVarIAS ? ultimaRiga-2 : ultimaRiga-1);

		// Cicla sui campi da sommare (righe da primaRiga a limiteCol1-1)
		for (int i = primaRiga; i < limiteCol1; i++) {
			// Somma il campo totale alla riga corrente
			totaleListaCalcolato+=L(quadro + Util.formNum(3, i) + "001" + modulo);
		}

		// Colonna di AltreVariazioni in aumento/diminuzione, la riga è sempre la stessa
		int rigaAltreVariazioniInAumento = ultimaRiga-1;

		int limiteSup = 25;

		boolean varAumento = false;

		// Righe delle altre variazioni in aumento
		if((rigaAltreVariazioniInAumento == 33 ||   // Altre variazioni in aumento quadro iq
				rigaAltreVariazioniInAumento == 51 || // Altre variazioni in aumento quadro ic
				rigaAltreVariazioniInAumento == 26 || // Altre variazioni in aumento quadro ie
				(rigaAltreVariazioniInAumento == 37 && quadro.equals("IP")) // Altre variazioni in aumento quadro ip
				)) {
			// variazioni in aumento
			limiteSup = 19;
			varAumento = true;

		}


		for (int r = 1; r < 24; r=r+2) {

			// Se il codice è presente deve essere nel range di valori ammessi altrimenti errore 1012
			// perché per quadri diversi cambiano i possibili valori
			// Le righe in aumento hanno le coppie codice/importo fino alla colonna 18: la 019 è il totale

			if(quadro.equals("IQ")){
				if(r < 19 && doc.esisteCampo(quadro+"033"+Util.formNum(3, r)+modulo)){
					if(!Arrays.asList(1, 2, 3, 4, 5, 6, 11, 99).contains(I(quadro+"033"+Util.formNum(3, r)+modulo))){
						DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro+"033"+Util.formNum(3, r)+modulo, S(quadro+"033"+Util.formNum(3, r)+modulo));
					}
				}
				if(doc.esisteCampo(quadro+"037"+Util.formNum(3, r)+modulo)){
					if(!Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 11, 12, 99).contains(I(quadro+"037"+Util.formNum(3, r)+modulo))){
						DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro+"037"+Util.formNum(3, r)+modulo, S(quadro+"037"+Util.formNum(3, r)+modulo));
					}
				}
			}

			if(quadro.equals("IP")){
				if(r < 19 && doc.esisteCampo(quadro+"037"+Util.formNum(3, r)+modulo)){
					if(!Arrays.asList(1, 2, 3, 4, 5, 6, 11, 99).contains(I(quadro+"037"+Util.formNum(3, r)+modulo))){
						DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro+"037"+Util.formNum(3, r)+modulo, S(quadro+"037"+Util.formNum(3, r)+modulo));
					}
				}
				if(doc.esisteCampo(quadro+"043"+Util.formNum(3, r)+modulo)){
					if(!Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 11, 12, 99).contains(I(quadro+"043"+Util.formNum(3, r)+modulo))){
						DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro+"043"+Util.formNum(3, r)+modulo, S(quadro+"043"+Util.formNum(3, r)+modulo));
					}
				}
			}

			if(quadro.equals("IC")){
				if(r < 19 && doc.esisteCampo(quadro+"051"+Util.formNum(3, r)+modulo)){
					if(!Arrays.asList(1, 2, 3, 4, 5, 6, 11, 12, 13, 99).contains(I(quadro+"051"+Util.formNum(3, r)+modulo))){
						DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro+"051"+Util.formNum(3, r)+modulo, S(quadro+"051"+Util.formNum(3, r)+modulo));
					}
				}
				if(doc.esisteCampo(quadro+"057"+Util.formNum(3, r)+modulo)){
					if(!Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 11, 12, 14, 99).contains(I(quadro+"057"+Util.formNum(3, r)+modulo))){
						DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro+"057"+Util.formNum(3, r)+modulo, S(quadro+"057"+Util.formNum(3, r)+modulo));
					}
				}
			}

			if(quadro.equals("IE")){
				if(r < 19 && doc.esisteCampo(quadro+"026"+Util.formNum(3, r)+modulo)){
					if(!Arrays.asList(1, 2, 3, 4, 5, 6, 11, 99).contains(I(quadro+"026"+Util.formNum(3, r)+modulo))){
						DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro+"026"+Util.formNum(3, r)+modulo, S(quadro+"026"+Util.formNum(3, r)+modulo));
					}
				}
				if(doc.esisteCampo(quadro+"030"+Util.formNum(3, r)+modulo)){
					if(!Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 11, 12, 99).contains(I(quadro+"030"+Util.formNum(3, r)+modulo))){
						DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro+"030"+Util.formNum(3, r)+modulo, S(quadro+"030"+Util.formNum(3, r)+modulo));
					}
				}
			}
		}

		// Se è una variazione in aumento totalizza alla colonna 019
		// altrimenti alla colonna 025
		String totVar = getColonnaAltreVariazioni(varAumento);

		// Etichetta che contiene l'id del campo della variazione altre variazioni in aumento/diminuzione
		String codiceAltreVar = quadro+Util.formNum(3, rigaAltreVariazioniInAumento)+totVar+modulo;

		// Variabile che contiene il totale altre variazioni
		long altreVariazioni=0;

		// Variabile che contiene il calcolo del totale altre variazioni
		long altreVariazioniCalc=0;

		boolean checkMaggioriRicavi= false;
		long sommaMaggioriRicavi= 0;
		String campoMaggioriRicavi = "";

		// Ciclo sulle coppie di colonne codice (dispari) / importo (pari)
		for (int i = 1; i < limiteSup; i=i+2) {

			// Se esiste il codice deve essere valorizzato l'importo altrimenti -->Warning 4758
			if(doc.esisteCampo(quadro+Util.formNum(3, rigaAltreVariazioniInAumento)+Util.formNum(3, i)+modulo ) && !doc.esisteCampo(quadro+Util.formNum(3, rigaAltreVariazioniInAumento)+Util.formNum(3, i+1)+modulo )) {
				DIA(d.getInf().CONFERMA, "4758", quadro+Util.formNum(3, rigaAltreVariazioniInAumento)+Util.formNum(3, i)+modulo,S(quadro+Util.formNum(3, rigaAltreVariazioniInAumento)+Util.formNum(3, i)+modulo), "");

			}

			// Se esiste l'importo deve essere valorizzato il codice altrimenti -->Warning 4759
			if(!doc.esisteCampo(quadro+Util.formNum(3, rigaAltreVariazioniInAumento)+Util.formNum(3, i)+modulo ) && doc.esisteCampo(quadro+Util.formNum(3, rigaAltreVariazioniInAumento)+Util.formNum(3, i+1)+modulo )) {
				DIA(d.getInf().CONFERMA, "4759", quadro+Util.formNum(3, rigaAltreVariazioniInAumento)+Util.formNum(3, i+1)+modulo, S(quadro+Util.formNum(3, rigaAltreVariazioniInAumento)+Util.formNum(3, i+1)+modulo), "");

			}

			// Sommo il totale del campo dell'altre variazioni richiamato
			altreVariazioniCalc+=L(quadro+Util.formNum(3, rigaAltreVariazioniInAumento)+Util.formNum(3, i+1)+modulo );

			// Somma degli importi indicati con codice 2 (maggiori ricavi)
			if(L(quadro+Util.formNum(3, rigaAltreVariazioniInAumento)+Util.formNum(3, i)+modulo) == 2) {
				checkMaggioriRicavi= true;
				sommaMaggioriRicavi+=L(quadro+Util.formNum(3, rigaAltreVariazioniInAumento)+Util.formNum(3, i+1)+modulo);
				campoMaggioriRicavi= quadro+Util.formNum(3, rigaAltreVariazioniInAumento)+Util.formNum(3, i+1)+modulo;
			}
		}

		if(verificaLimiteAltreVar && varAumento ) {
			// Se ci sono maggiori ricavi deve essere indicato almeno un codice 2 altrimenti -->Errore 4825
			if(!checkMaggioriRicavi && maggioriRicavi>0) {

				DIA(d.getInf().BLOCCANTE_NO_BP, "4825", quadro+Util.formNum(3, rigaAltreVariazioniInAumento)+Util.formNum(3, 1)+modulo,"");
			}

			// La somma degli importi con codice 2 deve essere uguale ai maggiori ricavi altrimenti -->Errore 4826
			if(checkMaggioriRicavi && maggioriRicavi > 0  ) {

				if(sommaMaggioriRicavi != maggioriRicavi)
					DIA(d.getInf().BLOCCANTE_NO_BP, "4826", campoMaggioriRicavi, Long.toString(sommaMaggioriRicavi), Long.toString(maggioriRicavi));

			}

		}

		// Inserisce il campo altre variazioni nel modello
		inserisciCampo(codiceAltreVar, altreVariazioniCalc);

		// Confronta il valore del campo dell'altre variazioni
		if (altreVariazioniCalc!=L(codiceAltreVar)) {
			DIA(d.getInf().CONFERMA, "4733",codiceAltreVar,"","");
		}


		totaleListaCalcolato+=L(codiceAltreVar);

		if( presenzaVarIAS ) { // PRESENZA VAR. IAS

			// Codice del quadro/rigo: relativo all'ultima riga - 2
			String quadroRigaVarIAS=quadro+Util.formNum(3, ultimaRiga-2);

			// Codice del campo della variazione ias (relativo all'ultima riga -2) (002: importo)
			String codiceVarIAS = quadroRigaVarIAS + "002" + modulo;
			long variazioniIAS = L(codiceVarIAS);
			totaleListaCalcolato+=variazioniIAS;

			// Codice del campo (-001) che contiene il limite inferiore relativo al campo della variazione ias (quadro/rigo relativo all'ultima riga - 2, colonna 001)
			long limiteInf = L(quadroRigaVarIAS + "001" + modulo);


			if (variazioniIAS<limiteInf) {
				DIA(d.getInf().CONFERMA, "4733", codiceVarIAS,S(codiceVarIAS), limiteInf );
			}

		}

		if(verificaLimiteAltreVar) {
			// Le altre variazioni non possono essere inferiori ai maggiori ricavi
			long limiteInf = maggioriRicavi;
			// Codice errore in base alla presenza di maggiori ricavi
			String codErr = maggioriRicavi>0 ?  "4677" : "4680";

			if (altreVariazioniCalc<limiteInf) {
				DIA(d.getInf().CONFERMA, codErr, codiceAltreVar, S(codiceAltreVar), limiteInf );
			}
		}

		// Inserisce il campo del totale lista
		inserisciCampo(codiceTotaleLista,totaleListaCalcolato);

		//		 Confronta il valore del campo
		if (L(codiceTotaleLista)!=totaleListaCalcolato) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codiceTotaleLista,S(codiceTotaleLista), totaleListaCalcolato);
		}

	}

	/**
	 * Ritorna il codice colonna in cui inserire le altre variazioni
	 * @return
	 */
	private String getColonnaAltreVariazioni(boolean aumento) {
		if( aumento )
			return "019";
		return "025";
	}

	private String getColonnaErroriContabili() {
		if( erroriContabili )
			return "001";
		return null;
	}

}
