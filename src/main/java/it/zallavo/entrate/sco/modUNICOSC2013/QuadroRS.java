package it.zallavo.entrate.sco.modUNICOSC2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

/**
 * Checks on quadro RS are consistency checks only; apart from deleting columns, nothing is written
 * back.
 */
public class QuadroRS extends Quadro {

	/**
	 * Costruttore. La classe eredita il costruttore della sua classe madre, ossia
	 * Quadro.
	 * 
	 * @param d
	 *            Dove salvare le tracce.
	 * @param doc
	 *            La classe che contiene i dati del documento fiscale.
	 * @param quadroDaLiquidare
	 *            Il quadro corrente da considerare in fase di controllo.
	 */
	public QuadroRS(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RS", quadroDaLiquidare);
	}

	@Override
	protected void preliquidaComponente() {
		// These columns are deleted before liquidation, so the checks below see them as absent.
		doc.dich.eliminaQuadroRigaColonna("RS075010");
		doc.dich.eliminaQuadroRigaColonna("RS076010");
		doc.dich.eliminaQuadroRigaColonna("RS088005");
		doc.dich.eliminaQuadroRigaColonna("RS089005");
		doc.dich.eliminaQuadroRigaColonna("RS090005");
	}

	@Override
	protected void liquidaComponente() {
		// Checks run in this fixed order; each one only reads fields and raises diagnostics.
		controllaPerdite();
		controllaAgevolazioniTerritoriali();
		controllaRideterminazioneAcconto("RS07900200000001");
		controllaMaggioriCorrispettivi("RS10400100000001", "RS10400200000001");
		controllaImpostaVersata("RS10400200000001", "RS10400100000001");
		controllaRicavi("RS10700200000001");
		// 116 is the first of two consecutive rows checked, 116 and 117.
		controllaZonaFrancaUrbanaLAquila(116);
	}

	//colonne 1 e 2 delle righe della zona franca: se una e' presente l'altra e' obbligatoria
	private void controllaZonaFrancaUrbanaLAquila(int primaRiga){
		int numeroRighe = 2;
		int nRiga, i;
		int m;
		String modulo,codice,controllo;
		for (m = 1; m<=getNumMaxMod();m++){
			modulo=Util.formNum(8,m);
			for(i=0;i<numeroRighe;i++){
				nRiga = primaRiga+i;
				// The code is built as RS, the row padded to 3 digits, the column and the module
				// padded to 8 digits.
				codice = "RS"+Util.formNum(3, nRiga)+"001"+modulo;
				controllo = "RS"+Util.formNum(3, nRiga)+"002"+modulo;
				// The check runs in both directions, so filling either column makes the other
				// required.
				controllaCampoObbligatorioSePresente(codice, controllo);
				controllaCampoObbligatorioSePresente(controllo, codice);
			}
		}
	}

	//check perdite
	private void controllaPerdite(){
		String perdite_limitate,perdite_limitate_tot,perdite_piene,perdite_piene_tot;
		// For i from 1 to 4, column i of RS044 and RS045 must not exceed column i+4 of the same
		// row, e.g. column 2 is compared with column 6.
		for (int i = 1; i<=4; i++){
			perdite_limitate = "RS044"+Util.formNum(3, i)+"00000001";
			perdite_limitate_tot = "RS044"+Util.formNum(3, i+4)+"00000001";
			perdite_piene = "RS045"+Util.formNum(3, i)+"00000001";
			perdite_piene_tot = "RS045"+Util.formNum(3, i+4)+"00000001";
			if(L(perdite_limitate)>L(perdite_limitate_tot))
				DIA(((InfUnico) d.getInf()).CONFERMA,"5432",perdite_limitate,S(perdite_limitate),L(perdite_limitate_tot));
			if(L(perdite_piene)>L(perdite_piene_tot))
				DIA(((InfUnico) d.getInf()).CONFERMA,"5432",perdite_piene,S(perdite_piene),L(perdite_piene_tot));
		}
	}

	//Agevolazioni territoriali: se dichiarati controllare la presenza di elementi nelle colonne 1
	private void controllaAgevolazioniTerritoriali(){
		String modulo, riga, codice;
		for (int m = 1; m<=getNumMaxMod();m++){
			modulo=Util.formNum(8,m);
			for (int r = 70; r<=72; r++){
				riga = Util.formNum(3, r);
				// Only rows actually present in a module are checked, and column 1 must then be
				// non-zero.
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)){
					codice = quadro+riga+"001"+modulo;
					if (L(codice)==0)
						DIA(((InfUnico) d.getInf()).CONFERMA, "1016", codice, "");
				}
			}
		}
	}

	//l'acconto rideterminato non puo' superare la colonna 1 di RS079
	private void controllaRideterminazioneAcconto(String codice){
		double calcolato = D("RS07900100000001");
		// A negative column 1 is treated as 0, so any positive recalculated down payment is
		// flagged.
		if (calcolato<0)
			calcolato=0;
		if (D (codice)>calcolato)
			DIA(((InfUnico) d.getInf()).CONFERMA,"4501",codice,S(codice),calcolato);
	}

	//controllo della coerenza tra i ricavi e la colonna 1 di RS107
	private void controllaRicavi(String codice){
		// Both fields zero raises 5622; a non-zero amount with column 1 equal to 1 raises 5623 on
		// column 1.
		if(L(codice)==0 && L( "RS10700100000001")==0) DIA(((InfUnico) d.getInf()).CONFERMA,"5622",codice,"");
		if(L(codice)!=0 && L( "RS10700100000001")==1) DIA(((InfUnico) d.getInf()).CONFERMA,"5623","RS10700100000001","");
	}

	//liquida maggiori corrispettivi
	private void controllaMaggioriCorrispettivi(String codice, String controllo){
		// The field codice becomes required only when controllo exists.
		controllaCampoObbligatorioSePresente(codice,controllo);
	}
	
	private void controllaImpostaVersata(String codice, String controllo){
		controllaCampoObbligatorioSePresente(codice,controllo);
	}
	
	protected void controllaCampoObbligatorioSePresente(String codice, String controllo) {

		// The condition is that the controllo field exists, not that it is non-zero.
		if (doc.dich.esisteCampo(controllo)) {
			controllaCampoObbligatorio(codice);
		} 
	}
	
}
