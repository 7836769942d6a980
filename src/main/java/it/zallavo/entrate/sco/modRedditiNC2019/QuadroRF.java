package it.zallavo.entrate.sco.modRedditiNC2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiNC2020.generale.QuadroRFGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Prospetto di liquidazione per il Quadro <B>RF</B>
 *
 *
 */
public class QuadroRF extends QuadroRFGenerale {


	/**
	 * Constructor
	 * @param d Trace file di elaborazione
	 * @param doc Contenuto del documento xml
	 * @param quadroDaLiquidare Specifica per quale quadro liquidare
	 * @param usaWarning Utilizza Controlli
	 */
	public QuadroRF(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);

		// impostare usare controlli
		this.usaWarning 	= usaWarning;
	}

	/**
	 * <P>
	 * Preliquidazione delegata alla classe generale
	 * </P>
	 */
	@Override
	protected void preliquidaComponente() {

		super.preliquidaComponente();

	}

	/**
	 * <P>
	 * Liquida i campi calcolati e reinizializza le variabili
	 * </P>
	 */
	@Override
	protected void liquidaCalcolati() {

		super.liquidaCalcolati();

		inizializzaVariabili();

	}


	@Override
	protected void liquidaComponente() {

		liquidaCalcolati();

		super.liquidaComponente();

		inizializzaVariabili();

		String mod=null;

		for (int m = 1; m <= getNumMaxMod(); m++) {

			mod=Util.formNum(8, m);

		// RF064001
		// 6341: l'importo indicato deve essere non superiore al 40% del reddito netto della partecipazione


			codiceCampo       	= "RF064001" + mod;
			// The net income adds the three RF064 deductions back to what RF064004 leaves, so the
			// cap does not shrink as the declared amounts grow. Example: RF063001 100, RF064004 30
			// made of 10+10+10 gives 100-(30-30)=100.
			double REDD_NETTO	= sePositivo((D("RF063001"+mod) - (D("RF064004"+mod)-D("RF064001"+mod)-D("RF064002"+mod)-D("RF064003"+mod))));
			
			double PERCENTUALE	= 0.4;
			
			// When B66 equals 3 the percentage cap is lifted, leaving only the net-of-RF058001
			// limit.
			if (D("B66")==3)
				PERCENTUALE	=1;
			
			// Module 1 alone also nets the RS057001 amount for non-operating subjects; other
			// modules only net RF058001.
			if (isModulo1(mod) && REDD_NETTO>0) {

				if(isSoggettoOperativo())
				{
					// The cap is the lower of the percentage share and what remains after
					// RF058001, floored at zero. Example: net 100, RF058001 70 gives min(40, 30) =
					// 30.
					calcolato	= round(sePositivo(min(REDD_NETTO* PERCENTUALE,sePositivo(REDD_NETTO-D("RF058001"+mod)))));
					controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6341", d.getInf().CONFERMA);
				}

				if(!isSoggettoOperativo())
				{
					// Non-operating subjects subtract the larger of RS05700100000001 and RF058001,
					// so only one of the two ever reduces the cap.
					calcolato	= round(sePositivo(min(REDD_NETTO* PERCENTUALE,sePositivo(REDD_NETTO-max (D("RS05700100000001"),D("RF058001"+mod))))));
					controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6341", d.getInf().CONFERMA);
				}
			} 
			else if (!isModulo1(mod) && REDD_NETTO>0) {
				calcolato	= round(sePositivo(min(REDD_NETTO* PERCENTUALE,sePositivo(REDD_NETTO-D("RF058001"+mod)))));
				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6341", d.getInf().CONFERMA);				
			}
			
			else if (REDD_NETTO<=0) {
				controllaAssenza(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
			}



			codiceCampo       	= "RF064002" + mod;
			// The net income is recomputed per field because the earlier block does not update it;
			// the formula must stay identical across RF064001-RF064003.
			REDD_NETTO		= sePositivo(((D("RF063001"+mod) - (D("RF064004"+mod)-D("RF064001"+mod)-D("RF064002"+mod)-D("RF064003"+mod)))));
			PERCENTUALE	= 0.8;
			
			if (D("B66")==3)
				PERCENTUALE	=1;
			
			// 6342: l'importo indicato deve essere non superiore all'80% del reddito netto della partecipazione

			if (isModulo1(mod) && (REDD_NETTO - D("RF064001"+mod)>0)) {
				if(isSoggettoOperativo())
				{
					// RF064002 is capped after removing both RF058001 and the amount already in
					// RF064001, so the two deductions cannot overlap.
					calcolato	= round(sePositivo(min(REDD_NETTO* PERCENTUALE,sePositivo(REDD_NETTO-D("RF058001"+mod) -D("RF064001"+mod)))));
					controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6342", d.getInf().CONFERMA);
				}

				if(!isSoggettoOperativo())
				{
					calcolato			= round(sePositivo(min(REDD_NETTO* PERCENTUALE,sePositivo(REDD_NETTO-max (D("RS05700100000001"),D("RF058001"+mod)) -D("RF064001"+mod)))));
					controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6342", d.getInf().CONFERMA);
				}
			}

			// This is a separate if, not an else-if, so for module 1 the absence check below can
			// still fire when the remaining income is non-positive.
			if (!isModulo1(mod) && (REDD_NETTO - D("RF064001"+mod))>0) {
				calcolato	= round(sePositivo(min(REDD_NETTO* PERCENTUALE,sePositivo(REDD_NETTO-D("RF058001"+mod) -D("RF064001"+mod)))));
				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6342", d.getInf().CONFERMA);
			}
			else if ((REDD_NETTO-D("RF064001"+mod))<=0) {
				controllaAssenza(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
			}

			


			codiceCampo       	= "RF064003" + mod;
			REDD_NETTO		= sePositivo(((D("RF063001"+mod) - (D("RF064004"+mod)-D("RF064001"+mod)-D("RF064002"+mod)-D("RF064003"+mod)))));

			// 6343: l'importo indicato non dovrebbe superare il reddito netto della partecipazione, al netto di quanto riportato in RF064001, RF064002 e RF058001

			if (isModulo1(mod) && (REDD_NETTO - D("RF064001"+mod)-D("RF064002"+mod))>0) {
				if(isSoggettoOperativo())
				{
					// RF064003 has no percentage cap: it may take all the income left after
					// RF058001, RF064001 and RF064002.
					calcolato	= round(sePositivo(REDD_NETTO-D("RF058001"+mod) -D("RF064001"+mod)-D("RF064002"+mod)));
					controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6343", d.getInf().CONFERMA);
				}

				if(!isSoggettoOperativo())
				{
					calcolato	= round(sePositivo(REDD_NETTO-max (D("RS05700100000001"),D("RF058001"+mod)) -D("RF064001"+mod)-D("RF064002"+mod)));
					controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6343", d.getInf().CONFERMA);
				}
			}

			else if (!isModulo1(mod) && (REDD_NETTO - D("RF064001"+mod)-D("RF064002"+mod))>0) {
				calcolato			= round(sePositivo(REDD_NETTO-D("RF058001"+mod) -D("RF064001"+mod)-D("RF064002"+mod)));
				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6343", d.getInf().CONFERMA);
			}
			else if ((REDD_NETTO - D("RF064001"+mod)-D("RF064002"+mod))<=0) {
				// Unlike the previous two fields this absence check also inserts, so a filled
				// RF064003 is replaced rather than only flagged.
				controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
			}
			
			


			codiceCampo       = "RF064004" + mod;

			// RF064004 must be at least the sum of its three components; failing this is blocking
			// regardless of usaWarning.
			calcolato			= round(sePositivo(D("RF064001"+mod)+D("RF064002"+mod)+D("RF064003"+mod)));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "6344", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo       = "RF064004" + mod;
			// The outer bound on RF064004 is the income net of RF058001; exceeding it only asks
			// for confirmation.
			calcolato			= round(sePositivo(sePositivo(D("RF063001"+mod) -D("RF058001"+mod))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6345", d.getInf().CONFERMA);
						
			//RF065001
			codiceCampo       = "RF065001" + mod;
			// RF065001 is recomputed and written as the income left after RF064004, floored at
			// zero.
			calcolato			= round(sePositivo(D("RF063001"+mod)-D("RF064004"+mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6346", d.getInf().BLOCCANTE_NO_BP);	

		}	


		for (int m = 1; m <= getNumMaxMod(); m++) {

			mod=Util.formNum(8, m);

			// righi RF118-RF121: devono essere assenti se B62 e' anteriore al 08/10/2015


			//RF118004
			// 6347: RF118004 pari al minore tra RF118001 + RF118002 e RF118003

			codiceCampo         = "RF118004" + mod;
			// Returns filed with B62 before 08/10/2015 must leave rows RF118-RF121 empty; the same
			// test guards each field.
			if (data1MinioreDiData2(S("B62"), "08/10/2015"))
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			else {
				// Example: RF118001 50 plus RF118002 20 against RF118003 60 gives 60 here and 10
				// in RF118005.
				calcolato	= round(sePositivo(min((D("RF118001" + mod)+D("RF118002" + mod)),D("RF118003" + mod))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6347", d.getInf().BLOCCANTE_NO_BP);
			}



			//RF118005
			// 6348: RF118005 pari alla differenza tra RF118001 + RF118002 e RF118003, se positiva

			codiceCampo         = "RF118005" + mod;
			if (data1MinioreDiData2(S("B62"), "08/10/2015"))
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			else {
				calcolato	= round(sePositivo((D("RF118001" + mod)+D("RF118002" + mod)-D("RF118003" + mod))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6348", d.getInf().BLOCCANTE_NO_BP);
			}

			//RF119003
			// 6349: RF119003 pari al minore tra RF119001 + 30% di RF119002 e RF118005

			codiceCampo         = "RF119003" + mod;
			if (data1MinioreDiData2(S("B62"), "08/10/2015"))
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			else {
				// Only 30% of RF119002 counts. Example: RF119001 10, RF119002 100, RF118005 30
				// gives min(40, 30) = 30, leaving 10 for RF120001.
				calcolato	= round(sePositivo(min((D("RF119001" + mod)+D("RF119002" + mod)*0.3),D("RF118005" + mod))));
				// The trailing true flag is passed only for the two fields that apply the 30%
				// factor.
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6349", d.getInf().BLOCCANTE_NO_BP,true);
			}

			//RF120001
			// 6350: RF120001 pari alla differenza tra RF119001 + 30% di RF119002 e RF118005, se positiva

			codiceCampo         = "RF120001" + mod;
			if (data1MinioreDiData2(S("B62"), "08/10/2015"))
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			else {
				calcolato	= round(sePositivo((D("RF119001" + mod)+D("RF119002" + mod)*0.3-D("RF118005" + mod))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6350", d.getInf().BLOCCANTE_NO_BP,true);
			}


			//RF121001
			// 6351: RF121001 pari alla differenza tra RF118005 e RF119003, se positiva

			codiceCampo         = "RF121001" + mod;
			if (data1MinioreDiData2(S("B62"), "08/10/2015"))
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			else {
				// RF121001 reads RF118005 and RF119003 after their own checks have inserted them,
				// so the order of these blocks matters.
				calcolato	= round(sePositivo((D("RF118005" + mod)-D("RF119003" + mod))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6351", d.getInf().BLOCCANTE_NO_BP);
			}			
			
		} // fine FOR quadro RF

		// Post-liquidation runs once after both module loops.
		super.postliquida();

	}

	
}
