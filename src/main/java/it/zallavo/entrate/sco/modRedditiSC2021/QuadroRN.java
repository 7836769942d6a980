package it.zallavo.entrate.sco.modRedditiSC2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditiSC2021.generale.QuadroRNGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Controlli di liquidazione del quadro RN.
 */
public class QuadroRN extends QuadroRNGenerale {

	/**
	 * Costruttore.
	 */
	public QuadroRN(final Trace d, final ContenutoDocumento doc, final String quadroDaLiquidare, final boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		// The constructor also keeps `usaWarning` on this class, next to what the superclass
		// constructor receives.
		this.usaWarning = usaWarning;
	}

	/**
	 * Preliquidazione del quadro.
	 */
	@Override
	protected void preliquidaComponente() {
		// Chiamo la preliquida nonBP
		super.preliquidaComponente();
	}

	/**
	 * Controlli sui campi calcolati del quadro.
	 */
	@Override
	protected void liquidaCalcolati() {

		// Chiamo il calcolo generale dei campi calcolati
		super.liquidaCalcolati();

		// Resets the shared work variables A, B, C, D and the others, so that values left by
		// `super.liquidaCalcolati()` do not leak into the checks below.
		inizializzaVariabili();
		// RN001003
		// se (B18 è presente) allora
		// RN001003 deve essere assente (errore bloccante)
		// altrimenti
		// calcolato= sePositivo(RN002001)
		// controllo di campo alternativo (errore bloccante)
		// endif;
		codiceCampo = "RN00100300000001";
		// When B18 is present, RN001003 must be empty. Otherwise RN001003 and RN002001 are checked
		// as alternatives, so a positive RN002001 forbids a positive RN001003.
		if (checkPresente(L("B18"))) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato = round(sePositivo(D("RN00200100000001")));
			controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7215", d.getInf().BLOCCANTE_NO_BP);
		}

		// RN001003
		// A= seMinimo(RF058003; sePositivo(RF063001))
		// se (soggetto NON operativo)
		// A= max(seMinimo(RF058003; sePositivo(RF063001)); RS125001)
		// endif
		// C= max(A; RS184001)
		// D= abs(seNegativo(RH007002-RH007001-RH008001-RH008002)) +RS184006
		// B= 1; se (RF066003 presente) B= abs(RF066002)/abs(RF066003)
		// se (ente non residente) allora
		// calcolato= sePositivo(RS184001*B); if (RN001003 < calcolato) errore CONFERMA
		// altrimenti se (quadro RF assente) allora
		// calcolato= sePositivo(sePositivo(RJ015001-RN001002) - min(D; sePositivo(RJ015001-RN001002-C)))
		// se (B12 < 3) RN001003 uguale a calcolato; se (B12 = 3) RN001003 <= calcolato
		// altrimenti se (quadro RF presente) allora
		// se (B12 < 2) calcolato= sePositivo(sePositivo(RF063001+RF073002)-RN001002
		// - min(D; sePositivo(REDDITO-RN001002-C))), RN001003 uguale a calcolato
		// se (B12 = 3) calcolato= sePositivo(sePositivo(RF066002)-RN001002
		// - min(D; sePositivo(sePositivo(RF066002)-RN001002-C))), RN001003 >= calcolato
		// fine se
		codiceCampo = "RN00100300000001";
		// A is the lesser of RF058003 and the positive part of RF063001. For a non-operating
		// subject it is then raised to at least RS125001.
		A = min(D("RF05800300000001"), sePositivo(D("RF06300100000001")));
		if (!isSoggettoOperativo()) {
			A = max(min(D("RF05800300000001"), sePositivo(D("RF06300100000001"))), D("RS12500100000001"));
		}
		// C is the floor of income the loss offset cannot go below. It is the larger of A and
		// RS184001.
		C = max(A, D("RS18400100000001"));
		// D is the negative part of RH007002-RH007001-RH008001-RH008002 taken as a positive
		// number, plus RS184006. For example, 100-300-0-0 gives -200, so D is 200 plus RS184006.
		D = abs(seNegativo(D("RH00700200000001") - D("RH00700100000001") - D("RH00800100000001") - D("RH00800200000001")))
				+ D("RS18400600000001");
		// B is a proportion that defaults to 1. When RF066003 is present it becomes
		// |RF066002|/|RF066003|, so the signs never matter. For example, -300 and 1200 give 0.25.
		B = 1;
		if (checkPresente(D("RF06600300000001"))) {
			B = abs(D("RF06600200000001")) / abs(D("RF06600300000001"));
		}

		// The non-resident branch takes precedence, so the RF-absent and RF-present rules apply
		// only to other subjects.
		if (isEnteNonResPost()) {
			calcolato = round(sePositivo(D("RS18400100000001") * B));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7216", d.getInf().CONFERMA);
		} else if (checkQuadroAssente("RF")) {
			// When RF is absent, B12 below 3 requires equality. B12 equal to 3 only sets an upper
			// bound on the same computed value.
			if (D("B12") < 3) {
				calcolato = round(
						sePositivo(sePositivo(D("RJ01500100000001") - D("RN00100200000001"))
								- min(D, sePositivo(D("RJ01500100000001") - D("RN00100200000001") - C))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7216", d.getInf().CONFERMA);
				;
			}
			if (D("B12") == 3) {
				calcolato = round(
						sePositivo(sePositivo(D("RJ01500100000001") - D("RN00100200000001"))
								- min(D, sePositivo(D("RJ01500100000001") - D("RN00100200000001") - C))));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7216", d.getInf().CONFERMA);
			}
		} else if (checkQuadroPresente("RF")) {
			// When RF is present, only B12 below 2 and B12 equal to 3 are checked. B12 equal to 2
			// gets no check on RN001003 here.
			if (D("B12") < 2) {
				calcolato = round(sePositivo((sePositivo((D("RF06300100000001") + D("RF07300200000001")))
						- D("RN00100200000001"))
						- min(D, sePositivo(REDDITO - D("RN00100200000001") - C))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7216", d.getInf().CONFERMA);
			}
			// This applies the B12 = 3 rule using the positive part of RF066002 instead of
			// RF063001+RF073002. Only an upper bound is enforced.
			if (D("B12") == 3) {
				calcolato = round(
						sePositivo((sePositivo(D("RF06600200000001")) - D("RN00100200000001"))
								- min(D, sePositivo((sePositivo(D("RF06600200000001")) - D("RN00100200000001") - C)))));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7216", d.getInf().CONFERMA);
			}
		}

		// RN006001 - Imposta proporzione reddito impresa RH
		// se (B18 è presente)
		// calcolato = sePositivo(RH007001);
		// if (RN006001 diverso da calcolato)
		// dare errore CONFERMA errore RN006001
		// endif
		// altrimenti
		// se (soggetto operativo)
		// calcolato= sePositivo(seMinimo(RF058003; sePositivo(RF063001))
		// +RH007001)
		// if (RN006001 diverso da calcolato)
		// dare errore CONFERMA errore RN006001
		// endif
		// altrimenti
		// calcolato= sePositivo(max(seMinimo(RF058003; sePositivo(RF063001)); RS125001)
		// +RH007001)
		// if (RN006001 diverso da calcolato)
		// dare errore CONFERMA errore RN006001
		// endif
		// endif
		codiceCampo = "RN00600100000001";
		// With B18 present, RN006001 is just the positive part of RH007001. Otherwise the RF
		// minimum is added, raised to RS125001 for non-operating subjects, which mirrors A above.
		if (checkPresente(L("B18"))) {
			calcolato = round(sePositivo(D("RH00700100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7236", d.getInf().CONFERMA);
		} else {
			if (isSoggettoOperativo()) {
				calcolato = round(
						sePositivo(min(D("RF05800300000001"), sePositivo(D("RF06300100000001")))
								+ D("RH00700100000001")));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7237", d.getInf().CONFERMA);
			} else {
				calcolato = round(sePositivo(
						max(min(D("RF05800300000001"), sePositivo(D("RF06300100000001"))), D("RS12500100000001"))
								+ D("RH00700100000001")));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7238", d.getInf().CONFERMA);

			}
		}
	}

	/**
	 * Controlli di liquidazione del quadro.
	 */
	@Override
	protected void liquidaComponente() {

		// Prima invoco il calcolo dei campi calcolati
		liquidaCalcolati();

		// Chiamo la liquida generale
		super.liquidaComponente();

		// Clears the variables again, because `super.liquidaComponente()` may have left values in
		// them.
		inizializzaVariabili();

		// RN001001 - Maggiorazione posseduto non utilizzato
		// calcolato = sePositivo(RN001002);
		// if (RN001001 maggiore di calcolato)
		// dare errore BLOCCANTE errore RN001001
		// endif
		codiceCampo = "RN00100100000001";
		// RN001001, the unused portion, can never exceed RN001002.
		calcolato = round(sePositivo(D("RN00100200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7212", d.getInf().BLOCCANTE_NO_BP);

		// RN001001 - Maggiorazione posseduto non utilizzato
		// Valore massimo 20% di sePositivo(RF063001+RF073002) (RF066002 se B12 = 3)
		// col limite di 100.000,00 euro; assente per ente non residente
		codiceCampo = "RN00100100000001";
		// The base is the positive part of RF063001+RF073002, or of RF066002 when B12 is 3. For
		// example, a base of 600,000 gives 20% = 120,000, which is capped at 100,000.
		double REDDITO = sePositivo((D("RF06300100000001") + D("RF07300200000001")));
		if (D("B12") == 3) {
			REDDITO = sePositivo(D("RF06600200000001"));
		}
		if (!isEnteNonResPost()) {
			// The cap is the lesser of 100,000 and 20% of the base. It is not applied to
			// non-residents, for whom the field must be empty.
			calcolato = round(sePositivo(min(100000, REDDITO * 0.2)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7213", d.getInf().CONFERMA);
		} else {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		// RN001002
		// Valore massimo di (RN001002-RN001001): 10% di sePositivo(RF063001+RF073002)
		// (RF066002 se B12 = 3) col limite di 70.000,00 euro; assente per ente non residente
		codiceCampo = "RN00100200000001";
		// The base is recomputed the same way as for RN001001, because REDDITO is shared.
		REDDITO = sePositivo((D("RF06300100000001") + D("RF07300200000001")));
		if (D("B12") == 3) {
			REDDITO = sePositivo(D("RF06600200000001"));
		}
		if (!isEnteNonResPost()) {
			// This uses the overload with an explicit value, so the value tested is
			// RN001002-RN001001 and not RN001002 itself. For example, a base of 500,000 gives a
			// cap of min(70,000, 50,000) = 50,000.
			calcolato = round(sePositivo(min(70000, REDDITO * 0.1)));
			controllaMinoreUguale(false, codiceCampo, D("RN00100200000001") - D("RN00100100000001"), "NP", calcolato,
					"7214", d.getInf().CONFERMA);
		} else {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		// RN002001
		// se (B18 è presente) allora
		// RN002001 deve essere assente (errore bloccante)
		// altrimenti
		// calcolato = sePositivo(RN001003)
		// controllo di campo alternativo (errore bloccante)
		// endif
		codiceCampo = "RN00200100000001";
		// This is the mirror of the RN001003 alternative check. With B18 present the field must be
		// empty, otherwise it must not coexist with a positive RN001003.
		if (checkPresente(L("B18"))) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato = round(sePositivo(D("RN00100300000001")));
			controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7217", d.getInf().BLOCCANTE_NO_BP);
		}

		// RN002001
		// if (il soggetto è non residente DI SEDE STABILI e RS184001 è presente)
		// RN002001 deve essere assente (errore CONFERMA)
		// altrimenti se (quadro RF assente)
		// calcolato = abs(seNegativo(RJ015001))
		// se (B12 < 3) if (RN002001 diverso da calcolato) errore CONFERMA
		// se (B12 = 3) if (RN002001 maggiore di calcolato) errore CONFERMA
		// altrimenti se (quadro RF presente)
		// se (B12 < 2) calcolato = abs(seNegativo(RF063001+RF073002))
		// se (B12 = 3) calcolato = abs(seNegativo(RF066002))
		// if (RN002001 diverso da calcolato) errore CONFERMA
		// endif
		codiceCampo = "RN00200100000001";
		// A non-resident with RS184001 filled in must leave RN002001 empty. Every other case
		// derives it from the loss, that is the negative part of the relevant income.
		if (isEnteNonResPost() && checkPresente(D("RS18400100000001"))) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		} else if (checkQuadroAssente("RF")) {
			if (D("B12") < 3) {
				calcolato = round(sePositivo(abs(seNegativo(D("RJ01500100000001")))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7218", d.getInf().CONFERMA);

			}
			if (D("B12") == 3) {
				calcolato = round(sePositivo(abs(seNegativo(D("RJ01500100000001")))));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7219", d.getInf().CONFERMA);

			}
		} else if (checkQuadroPresente("RF")) {
			// As for RN001003, B12 equal to 2 with RF present is not checked here.
			if (D("B12") < 2) {
				calcolato = round(
						sePositivo(abs(seNegativo((D("RF06300100000001") + D("RF07300200000001"))))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7005", d.getInf().CONFERMA);
			}
			if (D("B12") == 3) {
				calcolato = round(sePositivo(abs(seNegativo(D("RF06600200000001")))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7220", d.getInf().CONFERMA);
			}
		}

		// RN003001 - Acconti/Imposta rateizzata differenziale assorbita dal credito
		// d'imposta
		// if (B18 non presente e B12 diverso da 3) {
		// calcolato = sePositivo((RF068002+RH018001+RL004003));
		// if (RN003001 minore di calcolato)
		// dare errore CONFERMA errore RN003001
		// }
		codiceCampo = "RN00300100000001";
		// Both advance-payment checks are skipped when B18 is present or B12 is 3. They only set a
		// lower bound.
		if (checkAssente(L("B18")) && D("B12") != 3) {
			calcolato = round(sePositivo((D("RF06800200000001") + D("RH01800100000001") + sum("RL004003"))));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7221", d.getInf().CONFERMA);
		}

		// RN003002 - Acconti/Imposta rateizzata differenziale RISOLUZIONI
		// if (B18 non presente e B12 diverso da 3) {
		// calcolato = sePositivo((RF068008+RH023001+RL004009));
		// if (RN003002 minore di calcolato)
		// dare errore CONFERMA errore RN003002
		// }
		codiceCampo = "RN00300200000001";
		if (checkAssente(L("B18")) && D("B12") != 3) {
			calcolato = round(sePositivo((D("RF06800800000001") + D("RH02300100000001") + sum("RL004009"))));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7222", d.getInf().CONFERMA);
		}

		// RN003003 - Acconti/Imposta rateizzata assorbita dal credito d'imposta
		// if (il soggetto è non residente ai sensi dell’art. 3 del DPR n.600/1973) {
		// RN003003 deve essere assente (errore bloccante)
		// } else {
		// calcolato = (RN003001 + RN003002);
		// if (ERRORE RN003003 BLOCCANTE se RN003003 <> calcolato)
		// }
		codiceCampo = "RN00300300000001";
		// For non-residents RN003003 must be empty. For everyone else it must equal
		// RN003001+RN003002.
		if (isEnteNonResPost()) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato = round(sePositivo(D("RN00300100000001") + D("RN00300200000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7223", d.getInf().BLOCCANTE_NO_BP);
		}

		// RN004001 - acconto ECCEDENTE RISPETTO A QUELLO ASSORBITO DAL CREDITO ACCISE
		// PERC_ACC= 0.80;
		// se (B66=3 o (TR001001 sia presente e TR000000 sia assente)) allora
		// PERC_ACC= 1;
		// end if;
		// A= sePositivo(RN001003+RN003003-RN006001+RH007001);
		// B= sePositivo(RN001003-RN002001+RN003003) *PERC_ACC;
		// se (B18 presente) allora
		// RN004001 deve essere assente (errore bloccante)
		// altrimenti
		// calcolato= seMinimo(A;B);
		// if (RN004001 >calcolato) dare ERRORE bloccante
		// endif
		codiceCampo = "RN00400100000001";
		double PERCENTUALE = 0.8;
		// `&&` binds tighter than `||`, so this reads as B66 = 3, or (TR001001 present and
		// TR000000 absent). In either case the full 100% is used instead of 80%.
		if (D("B66") == 3 || checkPresente(D("TR00100100000001")) && checkAssente(L("TR00000000000001"))) {
			PERCENTUALE = 1;
		}

		// A is the residual after RN006001, and B is the net tax scaled by PERCENTUALE. RN004001
		// is capped by the lesser of the two.
		A = sePositivo(D("RN00100300000001") + D("RN00300300000001") - D("RN00600100000001") + D("RH00700100000001"));
		B = sePositivo(D("RN00100300000001") - D("RN00200100000001") + D("RN00300300000001")) * PERCENTUALE;
		if (checkPresente(L("B18"))) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato = round(sePositivo(min(A, B)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7224", d.getInf().BLOCCANTE_NO_BP);
		}

		// RN004002 - acconto ECCEDENTE RISPETTO A QUELLO ASSORBITO DAL CREDITO
		// ACCISE PROGRESSIVO
		// C= RN001003+RN003003-RN006001-RN004001+RH007001;
		// se (B18 presente oppure C<=0) allora
		// calcolato = 0;
		// if (RN004002 diverso da calcolato)
		// dare errore BLOCCANTE errore RN004002
		// endif
		// altrimenti
		// calcolato = sePositivo(C)
		// if (RN004002 > calcolato)
		// dare errore BLOCCANTE errore RN004002
		// endif
		codiceCampo = "RN00400200000001";
		C = D("RN00100300000001") + D("RN00300300000001") - D("RN00600100000001") - D("RN00400100000001")
				+ D("RH00700100000001");
		// When C is zero or negative, RN004002 must be empty, in the same way as when B18 is
		// present.
		if (checkPresente(L("B18")) || C <= 0) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato = round(sePositivo(C));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7225", d.getInf().BLOCCANTE_NO_BP);
		}

		// RN004004
		// if (B18 presente) {
		// calcolato = 0;
		// if (RN004004 diverso da calcolato)
		// dare errore BLOCCANTE errore RN004004
		// endif
		// }
		// else {
		// calcolato = RN004001+RN004002+RN004003;
		// if (ERRORE RN004004 BLOCCANTE se RN004004 < calcolato)
		// }
		codiceCampo = "RN00400400000001";
		// The sum RN004001+RN004002+RN004003 is only a lower bound for RN004004. The next check
		// sets an upper bound.
		if (checkPresente(L("B18"))) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato = round(sePositivo(D("RN00400100000001") + D("RN00400200000001") + D("RN00400300000001")));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7226", d.getInf().BLOCCANTE_NO_BP);
		}

		// RN004004
		// PERDITE_SCOMP= RN004001+RN004002+RN004003+RF060001-RF072001;
		// LIM1= sePositivo(RN001003-RN002001+RN003003);
		// LIM2= sePositivo(RN001003+RN003003-RN006001+RH007001);
		// LIMITE= min(LIM1, LIM2, PERDITE_SCOMP);
		// calcolato= sePositivo(LIMITE);
		// if (RN004004 > calcolato) dare errore CONFERMA
		codiceCampo = "RN00400400000001";
		// RN004004 is capped by the smallest of three values: the net tax, the residual after
		// RN006001, and the losses available. PERDITE_SCOMP is not clamped, so a negative value
		// makes the cap 0.
		double PERDITE_SCOMP = D("RN00400100000001") + D("RN00400200000001") + D("RN00400300000001")
				+ D("RF06000100000001") - D("RF07200100000001");
		double LIM1 = sePositivo(D("RN00100300000001") - D("RN00200100000001") + D("RN00300300000001"));
		double LIM2 = sePositivo(
				D("RN00100300000001") + D("RN00300300000001") - D("RN00600100000001") + D("RH00700100000001"));

		double LIMITE = min(LIM1, LIM2, PERDITE_SCOMP);
		calcolato = round(sePositivo(LIMITE));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7012", d.getInf().CONFERMA);

		// RN005001 - eccedenze ACCISE RESIDUE
		// PERDITE_RF= RF060001-RF072001;
		// A= sePositivo(RN001003+RN003003-RN006001+RH007001);
		// se (B18 presente) allora
		// RN005001 deve essere assente (errore CONFERMA)
		// altrimenti
		// calcolato= sePositivo(PERDITE_RF- A);
		// if (RN005001 diverso da calcolato)
		// dare errore CONFERMA errore RN005001
		// endif
		// endif
		codiceCampo = "RN00500100000001";
		// Residual losses equal the RF losses less what A absorbs. Nothing is carried when A
		// already covers them.
		double PERDITE_RF = D("RF06000100000001") - D("RF07200100000001");
		A = sePositivo(D("RN00100300000001") + D("RN00300300000001") - D("RN00600100000001") + D("RH00700100000001"));
		if (checkPresente(L("B18"))) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		} else {
			calcolato = round(sePositivo(PERDITE_RF - A));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7227", d.getInf().CONFERMA);
		}

		// RN005002 - Eccedenze accise per i carboni attivi
		// if (B18 è presente) {
		// if (RN005002 non è assente) {
		// if (ERRORE RN005002 CONFERMABILE)
		// }
		// } else {
		// if (RN002001 è assente e RN005001 è assente) {
		// if (RN005002 diverso da 0) {
		// if (ERRORE RN005002 CONFERMABILE)
		// }
		// } else {
		// calcolato = sePositivo((RN002001+RN005001));
		// if (ERRORE RN005002 CONFERMABILE se RN005002 >calcolato)
		// }
		// }
		codiceCampo = "RN00500200000001";
		if (checkPresente(L("B18"))) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		} else {
			// When RN002001 and RN005001 are both absent, RN005002 must be empty. Otherwise it is
			// capped by their positive sum.
			if (checkAssente(D("RN00200100000001")) && checkAssente(D("RN00500100000001"))) {
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
			} else {
				calcolato = round(sePositivo((D("RN00200100000001") + D("RN00500100000001"))));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7228", d.getInf().CONFERMA);
			}
		}

		// RN005003 - eccedenze ACCISE per l'IMPRESA con IVA di GRUPPO
		// if (B18 presente)
		// calcolato=0;
		// if (RN005003 diverso da calcolato)
		// dare errore BLOCCANTE errore RN005003
		// endif
		codiceCampo = "RN00500300000001";
		// This is only the B18 presence rule. The full rule for RN005003 follows below and runs
		// even when B18 is present.
		if (checkPresente(L("B18"))) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			;
		}

		// A = RN001003-RN002001+RN003003-RN004004;
		// se (A<0) allora B = sePositivo (abs(A) - RN005002 );
		// Se (il soggetto è operativo) allora
		// se (RN006001 assente) allora
		// se (A>=0) RN005003 deve essere assente (errore CONFERMA)
		// se (A<0) calcolato = sePositivo (abs(A) - RN005002);
		// if (RN005003 diverso da calcolato) errore CONFERMA
		// endif
		// se (RN006001 presente) allora
		// calcolato = sePositivo (RN005001 - RN005002);
		// if (RN005003 diverso da calcolato) errore CONFERMA
		// endif
		// altrimenti (soggetto NON operativo)
		// se (RF058003 assente e RS125001<0) allora
		// se (A>=0) RN005003 deve essere assente (errore CONFERMA)
		// altrimenti calcolato = sePositivo(min(B, abs(RS125001)));
		// if (RN005003 diverso da calcolato) errore CONFERMA
		// endif
		// se (RF058003 presente o RS125001>=0) allora
		// RN005003 deve essere assente (errore CONFERMA)
		// endif
		// endif
		codiceCampo = "RN00500300000001";
		// A is the net position after RN004004. A negative A means surplus. B is recomputed only
		// in that case, so at line 500 it always holds the value from line 479.
		A = D("RN00100300000001") - D("RN00200100000001") + D("RN00300300000001") - D("RN00400400000001");
		if (A < 0) {
			B = sePositivo(abs(A) - D("RN00500200000001"));
		}
		// For operating subjects, an empty RN006001 means a positive A forbids RN005003 and a
		// negative A fixes it. A filled RN006001 derives it from RN005001-RN005002.
		if (isSoggettoOperativo()) {
			if (checkAssente(D("RN00600100000001"))) {
				if (A >= 0) {
					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
				}
				if (A < 0) {
					calcolato = round(sePositivo(abs(A) - D("RN00500200000001")));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7229", d.getInf().CONFERMA);
				}
			}
			if (checkPresente(D("RN00600100000001"))) {
				calcolato = round(sePositivo((D("RN00500100000001") - D("RN00500200000001"))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7229", d.getInf().CONFERMA);
			}
		} else if (!isSoggettoOperativo()) {
			// When RF058003 is absent and RS125001 is negative, the surplus is capped by
			// |RS125001|. For example, B = 800 and RS125001 = -500 give 500.
			if (checkAssente(D("RF05800300000001")) && D("RS12500100000001") < 0) {
				if (A >= 0) {
					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
				} else if (A < 0) {
					calcolato = round(sePositivo(min(B, abs(D("RS12500100000001")))));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7229", d.getInf().CONFERMA);
				}
			}
			// This condition is the exact complement of the one at line 496, so exactly one of the
			// two applies.
			if (checkPresente(D("RF05800300000001")) || D("RS12500100000001") >= 0) {
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
			}
		}

		// RN005004 - eccedenze accise a rimborso assorbita da imponibile nazionale
		// se ( il soggetto è non residente DI SEDE STABILI
		// e B18 non presente e RN001003 presente) allora
		// calcolato= sePositivo(max (sePositivo(RN001003-RN004004), RS125001));
		// se (RN005004 diverso da calcolato) dare errore CONFERMA
		// endif
		codiceCampo = "RN00500400000001";
		// This applies only to non-residents with B18 absent and RN001003 present. In every other
		// case RN005004 gets no check here.
		if (isEnteNonResPost() && checkAssente(L("B18")) && checkPresente(D("RN00100300000001"))) {
			calcolato = round(sePositivo(
					max(sePositivo(D("RN00100300000001") - D("RN00400400000001")),
							D("RS12500100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7230", d.getInf().CONFERMA);
		}

		// RN005005 - eccedenze accise a rimborso assorbita da ritenute su dividendi e
		// fondi patrimoniali immobiliari
		// if (B12 = 3) {
		// se (RS184002 presente) allora
		// calcolato= sePositivo(max(RH016001, RS184002));
		// if (RN005005 maggiore di calcolato) dare errore CONFERMA
		// errore RN005005
		// altrimenti
		// calcolato= sePositivo(RH016001)
		// if (RN005005 diverso da calcolato) dare errore CONFERMA
		// errore RN005005
		// endif
		// fine se

		codiceCampo = "RN00500500000001";
		// With B12 = 3, RS184002 being present turns the check into an upper bound. Without it,
		// RN005005 must equal the positive part of RH016001.
		if (D("B12") == 3 && checkPresente(D("RS18400200000001"))) {
			calcolato = round(
					sePositivo(max(D("RH01600100000001"), D("RS18400200000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7231", d.getInf().CONFERMA);
		} else if (D("B12") == 3 && checkAssente(D("RS18400200000001"))) {
			calcolato = round(sePositivo((D("RH01600100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7232", d.getInf().CONFERMA);
		}

		// if (B12 <2)
		// se (RS184002 presente) allora
		// calcolato= sePositivo(max(RH016001, RS184002));
		// if (RN005005 diverso da calcolato) dare errore CONFERMA
		// errore RN005005
		// altrimenti
		// calcolato= sePositivo(RH016001)
		// if (RN005005 diverso da calcolato) dare errore CONFERMA
		// errore RN005005
		// endif
		// fine se
		if (D("B12") < 2 && checkPresente(D("RS18400200000001"))) {
			calcolato = round(
					sePositivo(max(D("RH01600100000001"), D("RS18400200000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7233", d.getInf().CONFERMA);
		} else if (D("B12") < 2 && checkAssente(D("RS18400200000001"))) {
			calcolato = round(sePositivo((D("RH01600100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7232", d.getInf().CONFERMA);
		}

		// RN005006 - eccedenze accise ecc. assorbite da altri debiti fiscali
		// if (B12 <2)
		// calcolato=sePositivo(RA052009 +RA052010+RB035010+
		// RT066001+RT087001+RL003002+ RL004002+RL015001);
		// if (RN005006 diverso da calcolato) dare errore BLOCCANTE
		// errore RN005006
		// endif
		codiceCampo = "RN00500600000001";
		// The same sum is required exactly when B12 is below 2, and only as an upper bound when
		// B12 is 3. `sum` covers the multi-module fields RT066001 and RL004002.
		if (D("B12") < 2) {
			calcolato = round(sePositivo(D("RA05200900000001") + D("RA05201000000001") + D("RB03501000000001")
					+ sum("RT066001") + D("RT08700100000001") + D("RL00300200000001") + sum("RL004002")
					+ D("RL01500100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7234", d.getInf().BLOCCANTE_NO_BP);
		}

		// if (B12 = 3) {
		// calcolato=sePositivo(RA052009+RA052010+RB035010+
		// RT066001+RT087001+RL003002+ RL004002+RL015001);
		// if (RN005006<= calcolato) fine
		// altrimenti dare errore CONFERMA errore RN005006
		// endif
		// endif
		codiceCampo = "RN00500600000001";
		if (D("B12") == 3) {
			calcolato = round(sePositivo(D("RA05200900000001") + D("RA05201000000001") + D("RB03501000000001")
					+ sum("RT066001") + D("RT08700100000001") + D("RL00300200000001") + sum("RL004002")
					+ D("RL01500100000001")));

			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7235", d.getInf().CONFERMA);

		}

		// RN005007 - eccedenze accise ecc. riportate senza limiti
		// if (il soggetto NON è non residente DI SEDE STABILI) {
		// calcolato = 0
		// if (RN005007 diverso da calcolato) dare errore BLOCCANTE errore RN005007
		// endif
		codiceCampo = "RN00500700000001";
		// Only non-residents may fill RN005007.
		if (!isEnteNonResPost()) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		// RN006002 - ECCEDENZE ACCISE ecc. A CONSOLIDATO
		// A = RN001003-RN002001+RN003003-RN004004;
		// if (il soggetto è non residente DI SEDE STABILI) {
		// calcolato = 0;
		// if (RN006002 diverso da calcolato) dare errore CONFERMA errore RN006002
		// else {
		// if (il soggetto è operativo) {
		// calcolato= sePositivo(max(A,RN006001))
		// if (RN006002 diverso da calcolato) dare errore CONFERMA errore RN006002
		// }
		// else {
		// se (RF058003 è assente e RS125001<0 e A>=0) allora
		// calcolato= sePositivo(A)
		// if (RN006002 diverso da calcolato) dare errore CONFERMA errore RN006002
		// altrimenti se (RF058003 è assente e RS125001<0 e A<0) allora
		// if (RN006002 diverso da 0) dare errore CONFERMA errore RN006002
		// altrimenti se (RF058003 è presente o RS125001>=0) allora
		// calcolato= sePositivo(max(A,RN006001))
		// if (RN006002 diverso da calcolato) dare errore CONFERMA errore RN006002
		// endif
		// }
		// }
		codiceCampo = "RN00600200000001";
		// A is the same net position as for RN005003. It is recomputed because A was overwritten
		// in between.
		A = D("RN00100300000001") - D("RN00200100000001") + D("RN00300300000001") - D("RN00400400000001");
		if (isEnteNonResPost()) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		} else {
			if (isSoggettoOperativo()) {
				calcolato = round(sePositivo(max(A, D("RN00600100000001"))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7239", d.getInf().CONFERMA);
			} else {
				// The `!isSoggettoOperativo()` tests in this chain are always true inside this
				// `else`. The three cases split on RF058003, RS125001 and the sign of A, and
				// together they cover every combination.
				if (!isSoggettoOperativo() && checkAssente(D("RF05800300000001"))
						&& D("RS12500100000001") < 0 && A >= 0) {
					calcolato = round(sePositivo((A)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7239", d.getInf().CONFERMA);
				} else {
					if (!isSoggettoOperativo() && checkAssente(D("RF05800300000001"))
							&& D("RS12500100000001") < 0 && A < 0) {
						controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
					} else {
						if (!isSoggettoOperativo()
								&& (checkPresente(D("RF05800300000001")) || D("RS12500100000001") >= 0)) {
							calcolato = round(sePositivo(max(A, D("RN00600100000001"))));
							controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7239", d.getInf().CONFERMA);
						}
					}
				}
			}
		}

		// RN006004
		// if (il soggetto NON è non residente DI SEDE STABILI) {
		// calcolato = 0
		// if (RN006004 diverso da calcolato) dare errore CONFERMA errore RN006004
		// } else {
		// calcolato = min(70000, sePositivo(RN005004+RN005005+RN005006+RN005007)*0,1)
		// if (RN006004>calcolato)
		// dare errore CONFERMA errore RN006004
		// }
		codiceCampo = "RN00600400000001";
		// For non-residents the cap is min(70,000, 10% of RN005004..RN005007). For example, a sum
		// of 300,000 gives 30,000.
		if (!isEnteNonResPost()) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		} else {
			calcolato = round(sePositivo(
					min(70000, sePositivo(
							D("RN00500400000001") + D("RN00500500000001") + D("RN00500600000001")
									+ D("RN00500700000001"))
							* 0.1)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7240", d.getInf().CONFERMA);
		}

		// RN006005
		// B= RN006002;
		// Se (il soggetto è non residente DI SEDE STABILI) {
		// B=max (sePositivo(RN005004+RN005005+RN005006+RN005007),RN006001)-
		// RN006004;
		// }
		// se (RF066003 è assente) allora
		// A= 1;
		// altrimenti
		// A= abs(RF066002)/abs(RF066003);
		// endif
		// se (B18 presente) allora
		// calcolato = RS164001+RS165002+RS165003+RS165004;
		// if (RN006005 > calcolato) dare errore CONFERMA
		// RN006005
		// altrimenti
		// se (B12 =0 o 1) e (B18 assente) allora
		// calcolato = min((RS164001+RS165002+RS165003+RS165004),sePositivo(B-RS184003));
		// if (RN006005 diverso da calcolato) dare errore DI CONFERMA errore
		// RN006005
		// endif
		// endif
		// se (B12 =3) allora
		// calcolato = min((RS164001+RS165002+RS165003+RS165004),
		// sePositivo(B-RS184003*A))
		// if (RN006005 > calcolato) dare errore DI CONFERMA errore
		// RN006005
		// endif
		codiceCampo = "RN00600500000001";
		// B is the surplus available to the consolidation. For non-residents it is rebuilt from
		// the refundable surpluses and reduced by RN006004.
		B = D("RN00600200000001");
		if (isEnteNonResPost()) {
			B = max(
					sePositivo(D("RN00500400000001") + D("RN00500500000001") + D("RN00500600000001")
							+ D("RN00500700000001")),
					D("RN00600100000001"))
					- D("RN00600400000001");
		}
		if (checkAssente(D("RF06600300000001"))) {
			A = 1;
		} else {
			A = abs(D("RF06600200000001")) / abs(D("RF06600300000001"));
		}
		if (checkPresente(L("B18"))) {
			calcolato = round(sePositivo(
					D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001")
							+ D("RS16500400000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7241", d.getInf().CONFERMA);
		} else {
			// The test `checkAssente(B18)` is redundant inside this `else`. B12 values 2 and 3 get
			// nothing in this branch.
			if ((D("B12") == 0 || D("B12") == 1) && checkAssente(L("B18"))) {
				calcolato = round(sePositivo(min(
						(D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001")
								+ D("RS16500400000001")),
						sePositivo(B - D("RS18400300000001")))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7241", d.getInf().CONFERMA);
			}
		}
		// This runs whether or not B18 is present, so with B12 = 3 and B18 both upper bounds
		// apply.
		if (D("B12") == 3) {
			calcolato = round(sePositivo(min(
					(D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001")
							+ D("RS16500400000001")),
					sePositivo(B - D("RS18400300000001") * A))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7241", d.getInf().CONFERMA);
		}

		// RN006006
		// B= RN006002-RN006005;
		// Se (il soggetto è non residente DI SEDE STABILI) {
		// B= max (sePositivo(RN005004+RN005005+RN005006+RN005007),RN006001)-
		// RN006004-RN006005;
		// }
		// se (RF066003 è assente) allora
		// A= 1;
		// altrimenti
		// A= abs(RF066002)/abs(RF066003);
		// endif
		// Se (il soggetto è non residente DI SEDE STABILI) allora
		// calcolato = sePositivo(RN005004+RH014001)
		// se (RN006006 > calcolato) dare errore di CONFERMA errore RN006006
		// } altrimenti {
		// se (B18 presente) allora
		// calcolato = RS113012-RS113013
		// if (RN006006 > calcolato) dare errore CONFERMA errore RN006006
		// } altrimenti {
		// se (B12 =0 o 1) e (B18 assente) allora
		// calcolato= min(RS113012, sePositivo(B- RS184003));
		// if (RN006006 diverso da calcolato) dare errore DI CONFERMA errore RN006006
		// }
		// se (B12 =3) allora
		// calcolato =min(RS113012, sePositivo(B -RS184003*A))
		// se (RN006006 > calcolato) dare errore DI CONFERMA errore RN006006
		// fine se

		codiceCampo = "RN00600600000001";
		// This follows the same scheme as RN006005, with RN006005 also subtracted because it has
		// already been used.
		B = D("RN00600200000001") - D("RN00600500000001");
		if (isEnteNonResPost()) {
			B = max(
					sePositivo(D("RN00500400000001") + D("RN00500500000001") + D("RN00500600000001")
							+ D("RN00500700000001")),
					D("RN00600100000001"))
					- D("RN00600400000001") - D("RN00600500000001");
		}

		if (checkAssente(D("RF06600300000001"))) {
			A = 1;
		} else {
			A = abs(D("RF06600200000001")) / abs(D("RF06600300000001"));
		}
		// Non-residents are capped by RN005004+RH014001 alone. The B12 = 3 check further down
		// still runs for them.
		if (isEnteNonResPost()) {
			calcolato = round(sePositivo(D("RN00500400000001") + D("RH01400100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7242", d.getInf().CONFERMA);
		} else {
			if (checkPresente(L("B18"))) {
				calcolato = round(sePositivo(D("RS11301200000001") - D("RS11301300000001")));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7242", d.getInf().CONFERMA);
			} else {
				if ((D("B12") == 0 || D("B12") == 1) && checkAssente(L("B18"))) {
					calcolato = round(sePositivo(min(D("RS11301200000001"),
							sePositivo(B - D("RS18400300000001")))));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7242", d.getInf().CONFERMA);
				}
			}
		}
		if (D("B12") == 3) {
			calcolato = round(sePositivo(
					min(D("RS11301200000001"),
							sePositivo(B - D("RS18400300000001") * A))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7242", d.getInf().CONFERMA);
		}

		// RN006007
		// if (il soggetto è non residente DI SEDE STABILI) {
		// calcolato=
		// sePositivo(RN005004+RN005005+RN005006+RN005007-RN006004-RN006005-RN006006);
		// if (RN006007 diverso da calcolato) dare ERRORE BLOCCANTE errore
		// RN006007
		// } else {
		// calcolato = 0
		// if (RN006007 diverso da 0) dare ERRORE BLOCCANTE errore RN006007
		// }
		codiceCampo = "RN00600700000001";
		if (isEnteNonResPost()) {
			// For non-residents the residual is the surpluses less the three uses above. For all
			// other subjects the field must be empty.
			calcolato = round(sePositivo(D("RN00500400000001") + D("RN00500500000001") + D("RN00500600000001")
					+ D("RN00500700000001") - D("RN00600400000001") - D("RN00600500000001")
					- D("RN00600600000001")));

			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7243", d.getInf().BLOCCANTE_NO_BP);
		} else {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		// RN006008
		// if (il soggetto non è non residente DI SEDE STABILI) {
		// if (RN006008 > 0) dare errore BLOCCANTE errore RN006008
		// } else {
		// calcolato= RN003001+RN003002;
		// if (RN006008 diverso da calcolato) dare ERRORE BLOCCANTE errore RN006008
		// }
		codiceCampo = "RN00600800000001";
		if (isEnteNonResPost()) {
			calcolato = round(sePositivo(D("RN00300100000001") + D("RN00300200000001")));
			// This reuses error code 7223, the same one used by the RN003003 check.
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7223", d.getInf().BLOCCANTE_NO_BP);
		} else {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		// RN006009
		// if (il soggetto è non residente DI SEDE STABILI) {
		// calcolato= sePositivo(RN006007 +RN006008);
		// if (RN006009 > calcolato)
		// dare errore BLOCCANTE errore RN006009
		// } else {
		// if (RN006009 > 0) dare errore BLOCCANTE errore RN006009
		// }
		codiceCampo = "RN00600900000001";
		if (isEnteNonResPost()) {
			calcolato = round(sePositivo(D("RN00600700000001") + D("RN00600800000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7244", d.getInf().BLOCCANTE_NO_BP);
		} else {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		// RN006010
		// IMP= sePositivo(RN006002-RN006004-RN006005-RN006006);
		// se (RF066003 è assente) allora
		// A= 1;
		// altrimenti
		// A= abs(RF066002)/abs(RF066003);
		// endif
		// if (il soggetto è non residente di sede Stabili) {
		// IMP=RN006007+RN006008-RN006009;
		// }
		// B=max(IMP,RS184003*A);
		// RED_NETTO= B+RS174004;
		// calcolato= min(RED_NETTO,(RS290001+RS290002+RS290003+RS290004+RS290005));
		// se (B12 =3) allora
		// se (RN006010 > calcolato) dare ERRORE di CONFERMA
		// errore RN006010
		// altrimenti
		// se (RN006010 diverso da calcolato) dare ERRORE di CONFERMA
		// errore RN006010
		// fine se
		codiceCampo = "RN00601000000001";
		// IMP is the taxable amount left after the uses. For non-residents it is replaced by
		// RN006007+RN006008-RN006009, which is not clamped.
		double IMP = sePositivo(D("RN00600200000001") - D("RN00600400000001") - D("RN00600500000001") - D("RN00600600000001"));
		if (checkAssente(D("RF06600300000001"))) {
			A = 1;
		} else {
			A = abs(D("RF06600200000001")) / abs(D("RF06600300000001"));
		}
		if (isEnteNonResPost()) {
			IMP = D("RN00600700000001") + D("RN00600800000001") - D("RN00600900000001");
		}
		// B is the larger of IMP and RS184003 scaled by A. RED_NETTO adds RS174004, and the result
		// is capped by the RS290 total.
		B = max(IMP, D("RS18400300000001") * A);
		double RED_NETTO = B + D("RS17400400000001");

		if (D("B12") == 3) {
			calcolato = round(sePositivo(min(RED_NETTO, D("RS29000100000001") + D("RS29000200000001")
					+ D("RS29000300000001") + D("RS29000400000001") + D("RS29000500000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7245", d.getInf().CONFERMA);
		} else {
			calcolato = round(sePositivo(min(RED_NETTO, D("RS29000100000001") + D("RS29000200000001")
					+ D("RS29000300000001") + D("RS29000400000001") + D("RS29000500000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7245", d.getInf().CONFERMA);
		}

		// RN006011
		// IMP= sePositivo(RN006002-RN006005-RN006006-RN006010);
		// E= RS174004;
		// D=RS184003;
		// if (B18 presente) {
		// D=RS184002;
		// E=0;
		// }
		// se (RF066003 è assente) allora
		// A= 1;
		// altrimenti
		// A= abs(RF066002)/abs(RF066003);
		// endif
		// if (il soggetto è non residente di sede stabili) {
		// IMP= sePositivo(RN006007+RN006008-RN006009-RN006010);
		// }
		// B=max(IMP,D*A);
		// se (B12 < 2) allora
		// C= B+E;
		// se (RN006011 diverso da C) dare errore BLOCCANTE errore RN006011
		// endif
		// se (B12 = 3) allora
		// B=max(IMP,RS184003*A);
		// C= B+RS174004;
		// if (RN006011 non compreso tra B e C)
		// dare errore CONFERMA errore RN006011
		// endif
		codiceCampo = "RN00601100000001";
		IMP = sePositivo(D("RN00600200000001") - D("RN00600500000001") - D("RN00600600000001") - D("RN00601000000001"));
		E = D("RS17400400000001");
		// This overwrites the field D, which used to hold the RN001003 offset, with RS184003, or
		// with RS184002 when B18 is present. `D("…")` calls are unaffected.
		D = D("RS18400300000001");
		if (checkPresente(L("B18"))) {
			D = D("RS18400200000001");
		}
		if (checkPresente(L("B18"))) {
			// With B18 present the RS174004 addition is dropped, so C equals B.
			E = 0;
		}
		if (checkAssente(D("RF06600300000001"))) {
			A = 1;
		} else {
			A = abs(D("RF06600200000001")) / abs(D("RF06600300000001"));
		}
		if (isEnteNonResPost()) {
			IMP = sePositivo(D("RN00600700000001") + D("RN00600800000001") - D("RN00600900000001")
					- D("RN00601000000001"));
		}
		B = max(IMP, D * A);
		C = B + E;
		// With B12 below 2, equality with C is blocking. B12 equal to 2 gets no check.
		if (D("B12") < 2) {
			calcolato = round(sePositivo(C));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7246", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN00601100000001";
		// This recomputes the value for B12 = 3 using RS184003 and RS174004 regardless of B18,
		// unlike the B12 < 2 case above. It only requires RN006011 to lie between B and C.
		IMP = sePositivo(D("RN00600200000001") - D("RN00600500000001") - D("RN00600600000001") - D("RN00601000000001"));
		if (checkAssente(D("RF06600300000001"))) {
			A = 1;
		} else {
			A = abs(D("RF06600200000001")) / abs(D("RF06600300000001"));
		}
		if (isEnteNonResPost()) {
			IMP = sePositivo(D("RN00600700000001") + D("RN00600800000001") - D("RN00600900000001")
					- D("RN00601000000001"));
		}
		B = max(IMP, D("RS18400300000001") * A);
		C = B + D("RS17400400000001");
		if (D("B12") == 3) {
			controllaCampoCompresoTra(false, codiceCampo, "NP", d.getInf().CONFERMA, B, C);
		}

		// RN007001 - prelevamento per il versamento
		// If (RN006011 assente) {
		// RN007001 deve essere assente (errore BLOCCANTE)
		// } altrimenti {
		// calcolato= sePositivo(RN006011);
		// if (RN007001 > calcolato)
		// dare errore BLOCCANTE errore RN007001
		// }
		codiceCampo = "RN00700100000001";
		// An empty RN006011 means no amount may be withdrawn.
		if (checkAssente(D("RN00601100000001"))) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato = round(sePositivo(D("RN00601100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7247", d.getInf().BLOCCANTE_NO_BP);
		}

		// RN007002 - % addizionale
		// If (RN007001 è presente) allora
		// se (RN007002 è assente) {
		// dare un errore di PRESENZA non bloccante errore RN007002
		// }
		// endif
		codiceCampo = "RN00700200000001";
		// Only presence is required here. Its value is used as a percentage on the next line.
		if (checkPresente(D("RN00700100000001"))) {
			controllaPresenza(false, codiceCampo, "PC", d.getInf().CONFERMA);
		}

		// RN007003 - Addizionale
		// calcolato=sePositivo((RN007001*RN007002/100))
		// if(RN007003 diverso da calcolato) dare errore CONFERMA
		codiceCampo = "RN00700300000001";
		// The rate is a percentage. For example, RN007001 = 100,000 and RN007002 = 3.5 give 3,500.
		calcolato = round(sePositivo((D("RN00700100000001") * D("RN00700200000001")) / 100));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7248", d.getInf().CONFERMA, true);

		// RN008001 - Imponibile prelevamento versamento
		// calcolato= sePositivo(RN006011- RN007001);
		// if(RN008001 diverso da calcolato) dare errore BLOCCANTE errore RN008001
		codiceCampo = "RN00800100000001";
		calcolato = round(sePositivo(D("RN00601100000001") - D("RN00700100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7249", d.getInf().BLOCCANTE_NO_BP);

		// RN008002 - Altri prelevamenti versamenti
		// calcolato= sePositivo(0,24* (RN008001));
		// if(RN008002 diverso da calcolato) dare errore CONFERMA errore RN008002
		codiceCampo = "RN00800200000001";
		// This is 24% of RN008001. For example, 50,000 gives 12,000.
		calcolato = round(sePositivo(D("RN00800100000001") * 0.24));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7250", d.getInf().CONFERMA, true);

		// RN009001 - Totale addizionali versamenti
		// calcolato= sePositivo(RN007003+RN008002+RS174002+RS174005);
		// if(RN009001 diverso da calcolato) dare errore BLOCCANTE errore RN009001
		codiceCampo = "RN00900100000001";
		calcolato = round(
				sePositivo(D("RN00700300000001") + D("RN00800200000001") + D("RS17400200000001")
						+ D("RS17400500000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7251", d.getInf().BLOCCANTE_NO_BP);

		// RN010001 - Versamenti
		// calcolato= sePositivo(RS171002+RS172002+RS172003+RS172004);
		// if(RN010001 maggiore di calcolato) dare errore BLOCCANTE errore RN010001
		codiceCampo = "RN01000100000001";
		calcolato = round(
				sePositivo(sum("RS171002") + D("RS17200200000001") + D("RS17200300000001")
						+ D("RS17200400000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7252", d.getInf().BLOCCANTE_NO_BP);

		// RN010002 - Credito imposta addizionale
		// calcolato= sePositivo(RS156003-RQ043012-RQ062012);
		// if(RN010002 maggiore di calcolato) dare errore BLOCCANTE errore RN010002
		codiceCampo = "RN01000200000001";
		calcolato = round(
				sePositivo(D("RS15600300000001") - D("RQ04301200000001") - D("RQ06201200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7253", d.getInf().BLOCCANTE_NO_BP);

		// RN010003 - Imposta rateizzata addizionale a debito
		// if (il soggetto NON è non residente DI SEDE STABILI) {
		// RN010003 deve essere assente (errore BLOCCANTE)
		// endif
		codiceCampo = "RN01000300000001";
		if (!isEnteNonResPost()) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		// RN010004 - Acconti addizionali regionali
		// calcolato = sePositivo(RN009001 * 0,30)
		// if(RN010004 maggiore di calcolato) dare errore di CONFERMA errore RN010004
		codiceCampo = "RN01000400000001";
		// The advance payments are capped at 30% of RN009001. For example, 10,000 gives 3,000.
		calcolato = round(sePositivo(D("RN00900100000001") * 0.3));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7254", d.getInf().CONFERMA);

		// RN010005 - ADDIZIONALI REGIONALI DOVUTE ED ECCEDENZE DI ADDIZIONALI
		// se ((RQ062011+RQ062012) = RQ062013) AND ((RQ043011+RQ043012) =
		// RQ043013) ALLORA
		// calcolato = sePositivo(RS422001);
		// if(RN010005 maggiore di calcolato) dare errore CONFERMA
		// RN010005
		// altrimenti
		// calcolato = sePositivo(RS422001)
		// if(RN010005 maggiore di calcolato) dare errore CONFERMA di errore
		// RN010005
		codiceCampo = "RN01000500000001";
		// Both branches apply the same cap, so the RQ equality test has no effect on the outcome.
		if ((D("RQ06201100000001") + D("RQ06201200000001")) == D("RQ06201300000001") && (D("RQ04301100000001")
				+ D("RQ04301200000001")) == D("RQ04301300000001")) {
			calcolato = round(sePositivo((D("RS42200100000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7255", d.getInf().CONFERMA);
		} else {
			calcolato = round(sePositivo(D("RS42200100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7255", d.getInf().CONFERMA);
		}

		/***** RN010006 */
		controllaDetrazioni_RN010006();

		// RN011001 - Imposta netta rateizzata
		// if (il soggetto NON è non residente DI SEDE STABILI) {
		// RN011001 deve essere assente (errore BLOCCANTE)
		// }
		codiceCampo = "RN01100100000001";
		if (!isEnteNonResPost()) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		/***** RN011002 - Imposta netta dovuta */
		controllaImpostaNetta_RN011002();

		// RN012001
		// CALCOLATO= sePositivo(RN003001)
		// se (RN012001 > calcolato) dare errore bloccante errore RN012001
		codiceCampo = "RN01200100000001";
		calcolato = round(sePositivo(D("RN00300100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7256", d.getInf().BLOCCANTE_NO_BP);

		// RN013001
		// C= RS075008+RS075009+RS076008+RS076009
		// se (B12 diverso da 3) {
		// calcolato= sePositivo(C+CE026001+RF068003+RH019001+RL004004);
		// if(RN013001 diverso da calcolato) dare errore CONFERMA errore RN013001
		// } altrimenti {
		// se (B12=3 o sono presenti RQ062015 o RQ043015 o B18)
		// calcolato= sePositivo(C+CE026001+RF068003+RH019001+RL004004);
		// se (RN013001 > calcolato) dare errore CONFERMA errore RN013001
		// }
		codiceCampo = "RN01300100000001";
		C = sum("RS075008") + sum("RS075009") + sum("RS076008") + sum("RS076009");
		// For B12 other than 3, equality is required. The `else if` is reached only when B12 is 3,
		// so its other terms never change the outcome.
		if (D("B12") != 3) {
			calcolato = round(sePositivo(C + D("CE02600100000001") + D("RF06800300000001")
					+ D("RH01900100000001") + sum("RL004004")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7257", d.getInf().CONFERMA);
		} else if (D("B12") == 3 || checkPresente(D("RQ06201500000001"))
				|| checkPresente(D("RQ04301500000001")) || checkPresente(L("B18"))) {
			calcolato = round(sePositivo(C + D("CE02600100000001") + D("RF06800300000001")
					+ D("RH01900100000001") + sum("RL004004")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7257", d.getInf().CONFERMA);
		}

		// RN014001
		// C= sePositivo(RN011002-RS184004);
		// T= getTolleranza1EuroPerOgniCampoPresente("RS102006");
		// calcolato= sePositivo(min(C; (RS102006)));
		// if (B18 assente) {
		// if( RN014001 diverso da calcolato entro un tolleranza di 1 euro per campo
		// presente) ERRORE RN014001 BLOCCANTE
		// }
		// if (B18 presente) {
		// if( RN014001 maggiore di calcolato entro la stessa tolleranza)
		// ERRORE RN014001 BLOCCANTE
		// }
		codiceCampo = "RN01400100000001";
		// C is computed once and shared by both B18 branches. The tolerance T allows 1 euro for
		// each RS102006 module present.
		C = sePositivo(D("RN01100200000001") - D("RS18400400000001"));
		if (checkAssente(L("B18"))) {
			T = getTolleranza1EuroPerOgniCampoPresente("RS102006");
			calcolato = round(sePositivo(min(C, (sum("RS102006")))));
			controllaUguaglianzaConToll(false, codiceCampo, "NP", calcolato, T, "7258", d.getInf().BLOCCANTE_NO_BP);
		}
		if (checkPresente(L("B18"))) {
			T = getTolleranza1EuroPerOgniCampoPresente("RS102006");
			calcolato = round(sePositivo(min(C, (sum("RS102006")))));
			controllaMinoreUgualeConToll(false, codiceCampo, "NP", calcolato, T, "7258", d.getInf().BLOCCANTE_NO_BP);
		}

		// RN014001
		// if (RN014001 maggiore di 16.000) dare errore CONFERMA
		codiceCampo = "RN01400100000001";
		// This is a fixed absolute cap of 16,000 on RN014001, on top of the check above.
		calcolato = 16000;
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7259", d.getInf().CONFERMA);

		// RN014002 - quota di incremento ACE
		// seMinimo(RS251001+1/3(RS251002+RS251003+RS251004);
		// RN011002-RN012001-RN013001-RN014001 -RN014007-RS184004)
		codiceCampo = "RN01400200000001";
		// A third of the increments is added to RS251001. For example, 900 gives 300. The result
		// is capped by the tax left after the previous credits.
		calcolato = round(sePositivo(min((D("RS25100100000001")
				+ (((D("RS25100200000001") + D("RS25100300000001") + D("RS25100400000001")) * 1) / 3)),
				(D("RN01100200000001") - D("RN01200100000001") - D("RN01300100000001") - D("RN01400100000001")
						- D("RN01400700000001") - D("RS18400400000001")))));
		// This uses the plain equality variant with an extra flag instead of the `EIns` variant.
		// The same applies to the ACE quotas that follow.
		controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7260", d.getInf().BLOCCANTE_NO_BP, true);

		// RN014003 - quota di incremento ACE
		// seMinimo(RS252001+ 1/3(RS252002);
		// RN011002-RN012001-RN013001-RN014001-RN014002-RN014007-RS184004)
		codiceCampo = "RN01400300000001";
		calcolato = round(sePositivo(
				min((D("RS25200100000001") + ((D("RS25200200000001") * 1) / 3)),
						(D("RN01100200000001") - D("RN01200100000001") - D("RN01300100000001") - D("RN01400100000001")
								- D("RN01400200000001") - D("RN01400700000001") - D("RS18400400000001")))));
		controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7261", d.getInf().BLOCCANTE_NO_BP, true);

		// RN014004 - quota di incremento ACE
		// sePositivo(seMinimo(RS253001+1/3(RS253002+RS253003+RS253004)
		// RN011002-RN012001-RN013001-RN014001-RN014002-RN014007-RN014003-
		// RS184004));
		codiceCampo = "RN01400400000001";
		calcolato = round(sePositivo(min((D("RS25300100000001") + (((D("RS25300200000001") + D("RS25300300000001")
				+ D("RS25300400000001")) * 1) / 3)),
				sePositivo(D("RN01100200000001") - D("RN01200100000001") - D("RN01300100000001")
						- D("RN01400100000001") - D("RN01400200000001") - D("RN01400300000001")
						- D("RN01400700000001") - D("RS18400400000001")))));
		controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7262", d.getInf().BLOCCANTE_NO_BP, true);

		// RN014005 - quota di incremento ACE
		// sePositivo(seMinimo(RS254001*1/3, RN011002-RN012001-RN013001-
		// RN014001-RN014002-RN014003-RN014004- RN014007-RS184004));
		codiceCampo = "RN01400500000001";
		// Only one third of RS254001 counts here. For example, 1,200 gives 400.
		calcolato = round(sePositivo(min((D("RS25400100000001") * 1) / 3,
				sePositivo(D("RN01100200000001") - D("RN01200100000001") - D("RN01300100000001")
						- D("RN01400100000001") - D("RN01400200000001") - D("RN01400300000001")
						- D("RN01400400000001") - D("RN01400700000001")
						- D("RS18400400000001")))));
		controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7263", d.getInf().BLOCCANTE_NO_BP, true);

		// RN014006 - quota di incremento ACE
		// calcolato = sePositivo(min(RS470001,
		// RN011002-RN012001-RN013001-RN014001-RN014002-RN014003-
		// RN014004-RN014005- RN014007-RS184004));
		codiceCampo = "RN01400600000001";
		calcolato = round(sePositivo(min(D("RS47000100000001"),
				sePositivo(D("RN01100200000001") - D("RN01200100000001") - D("RN01300100000001")
						- D("RN01400100000001") - D("RN01400200000001") - D("RN01400300000001")
						- D("RN01400400000001") - D("RN01400500000001") - D("RN01400700000001")
						- D("RS18400400000001")))));
		// if( RN014006 diverso da calcolato) dare BLOCCANTE errore RN014006
		controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7264", d.getInf().BLOCCANTE_NO_BP);

		// RN014007
		// if (il soggetto NON è non residente DI SEDE STABILI)
		// RN014007 deve essere assente (errore BLOCCANTE)
		codiceCampo = "RN01400700000001";
		if (!isEnteNonResPost()) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		// RN014008 - Crediti fiscali inutilizzati
		// B= RF068004;
		// If (B18 presente) allora
		// B= 0;
		// endif
		// se (B12 diverso da 3) allora
		// calcolato= sePositivo(B+(RH018002-RH018001+RL004007));
		// if (RN014008 minore di calcolato)
		// dare CONFERMA errore RN014008
		// endif
		// calcolato= sePositivo(RN014001+RN014002+RN014003+RN014004+RN014005+RN014006+RN014007);
		// if (RN014008 minore di calcolato)
		// dare CONFERMA errore RN014008
		codiceCampo = "RN01400800000001";
		B = D("RF06800400000001");
		// With B18 present, the RF credit is excluded from the lower bound.
		if (checkPresente((L("B18"))))  B = 0;
		if (D("B12") != 3)
		{
			calcolato = round(sePositivo(B + (D("RH01800200000001") - D("RH01800100000001") + sum("RL004007"))));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7265", d.getInf().CONFERMA);
		}
		// This second lower bound, the sum of RN014001..RN014007, applies whatever the value of
		// B12.
		calcolato = round(
		sePositivo(D("RN01400100000001") + D("RN01400200000001") + D("RN01400300000001") +
		D("RN01400400000001") + D("RN01400500000001") + D("RN01400600000001") +
		D("RN01400700000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7265", d.getInf().CONFERMA);

		// RN015001 IMPOSTA DIFFERITA al netto rateazione e crediti
		// se (RN023003 è presente) allora
		// if (RN015001 è presente) dare ERRORE BLOCCANTE
		// } altrimenti
		// calcolato= sePositivo(RN015002)
		// if (RN015001 maggiore di calcolato) dare ERRORE BLOCCANTE RN015001
		codiceCampo = "RN01500100000001";
		// When RN023003 is present, RN015001 must be empty. This uses plain `controllaAssenza`,
		// not the `EIns` variant.
		if (checkPresente(D("RN02300300000001"))) {
			controllaAssenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato = round(sePositivo(D("RN01500200000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7266", d.getInf().BLOCCANTE_NO_BP);
		}

		// RN016001 TOTALE CREDITI/DETRAZIONI
		// calcolato=sePositivo(RN012001+RN013001+RN014008+RN015002-RN015001)
		// se (RN016001 diverso da calcolato) dare errore BLOCCANTE
		codiceCampo = "RN01600100000001";
		calcolato = round(
				sePositivo(D("RN01200100000001") + D("RN01300100000001") + D("RN01400800000001")
						+ D("RN01500200000001") - D("RN01500100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7267", d.getInf().BLOCCANTE_NO_BP);

		// RN017001 IMPORTO NETTO
		// calcolato= RN011002-RN016001 (anche negativo)
		// se (RN017001 diverso da calcolato) dare errore BLOCCANTE
		codiceCampo = "RN01700100000001";
		// Unlike the other fields, this value is not clamped at zero, and the "NU" type lets
		// RN017001 be negative.
		calcolato = round((D("RN01100200000001") - D("RN01600100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "7268", d.getInf().BLOCCANTE_NO_BP);

		/***** RN018001 - Imposta vigente rideterminata dalle opzioni nuovi regimi */
		// se (B18 assente e B12 diverso da 3) allora
		// calcolato= sePositivo(RU007004+RU007005+RU404004+RU404005+RS450001+RS450002
		// -RQ062016-RQ043016)
		// se (RN018001 diverso da calcolato) dare errore BLOCCANTE
		codiceCampo = "RN01800100000001";
		if (checkAssente(L("B18")) && D("B12") != 3) {
			calcolato = round(sePositivo(sum("RU007004") + sum("RU007005")
					+ D("RU40400400000001") + D("RU40400500000001") + D("RS45000100000001")
					+ D("RS45000200000001") - D("RQ06201600000001") - D("RQ04301600000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7269", d.getInf().BLOCCANTE_NO_BP);
		}

		// RN018001 - Imposta vigente rideterminata dalle opzioni nuovi regimi
		// If (RN017001 < = 0) allora
		// RN018001 deve essere assente (errore CONFERMA)
		// endif
		// calcolato=sePositivo(RN017001-RS184004)
		// if (RN018001 > calcolato) dare errore CONFERMA errore RN018001
		codiceCampo = "RN01800100000001";
		// When RN017001 is zero or negative the field must be empty. The cap below still runs and
		// then evaluates to 0.
		if (D("RN01700100000001") <= 0) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);

		}
		calcolato = round(sePositivo(D("RN01700100000001") - D("RS18400400000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7270", d.getInf().CONFERMA);

		// RN019001 Crediti di fine esercizio
		// B= RF068006;
		// if (B18 presente) allora
		// B= 0
		// endif
		// calcolato= sePositivo(B +RH021001+RL004006+RV066001)
		// if (RN019001 minore di calcolato) dare errore CONFERMA errore RN019001
		codiceCampo = "RN01900100000001";
		B = D("RF06800600000001");
		if (checkPresente(L("B18"))) {
			B = 0;
		}
		calcolato = round(sePositivo(B + D("RH02100100000001") + sum("RL004006") + sum("RV066001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7271", d.getInf().CONFERMA);

		// RN021001 - Debito IRES quota utilizzata in compensazione
		// If (B12 diverso da 3) {
		// RN021001 deve essere assente (errore BLOCCANTE)
		// }
		// calcolato= sePositivo(RN019001-RN020001)
		// if (RN021001 > calcolato) dare errore CONFERMA errore RN021001
		codiceCampo = "RN02100100000001";
		// The absence rule applies when B12 is not 3, but the cap below runs in every case.
		if (D("B12") != 3) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN02100100000001";
		calcolato = round(sePositivo(D("RN01900100000001") - D("RN02000100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7272", d.getInf().CONFERMA);

		// RN022002
		// if (B18 presente) {
		// B= 0;
		// } else {
		// B= RF068007
		// endif
		// if (RK017002 diverso da 1) {
		// A= 0
		// } altrimenti
		// A= RK017004
		// endif
		// se (B12 diverso da 3) {
		// calcolato= sePositivo(B+RH022001+RL004008+A+sum(RK018004)+sum(RK019004))
		// if (RN022002 minore di calcolato) dare errore CONFERMA errore RN022002
		// }
		codiceCampo = "RN02200200000001";
		B = D("RF06800700000001");
		if (checkPresente(L("B18"))) {
			B = 0;
		}
		// A counts RK017004 only when the flag RK017002 equals 1.
		A = D("RK01700400000001");
		if (D("RK01700200000001") != 1) {
			A = 0;
		}
		if (D("B12") != 3) {
			calcolato = round(sePositivo(
					B + D("RH02200100000001") + sum("RL004008") + A + sum("RK018004") + sum("RK019004")));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7273", d.getInf().CONFERMA);
		}

		// RN022003
		// C= sum(RK010004);
		// if (RK010002 diverso da 1) {
		// C=0;
		// }
		// B= sum(RK011004)
		// if (RK011002 diverso da 1) {
		// B= 0
		// }
		// calcolato=sePositivo(C+B)
		// if (RN022003 minore di calcolato) dare errore CONFERMA di errore RN022003
		codiceCampo = "RN02200300000001";
		C = sum("RK010004");
		// The flags are summed over modules, so C is kept only when their total is exactly 1. Two
		// modules each flagged 1 give 0.
		if (sum("RK010002") != 1) {
			C = 0;
		}
		B = sum("RK011004");
		if (sum("RK011002") != 1) {
			B = 0;
		}
		calcolato = round(sePositivo(C + B));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7274", d.getInf().CONFERMA);

		// RN022004 - eccedenze Ires utilizzabili a nuovo
		// calcolato=sePositivo(RS462001+sum(RL004010)+RF068009)
		// if (RN022004 maggiore di calcolato) dare errore BLOCCANTE errore
		// RN022004
		codiceCampo = "RN02200400000001";
		calcolato = round(sePositivo(D("RS46200100000001") + sum("RL004010") + D("RF06800900000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7275", d.getInf().BLOCCANTE_NO_BP);

		// RN022006
		// se (B12 diverso da 3) {
		// calcolato=sePositivo(RN022001+RN022002-RN022003+RN022004+RN022005)
		// if (RN022006 diverso da calcolato) dare errore CONFERMA errore RN022006
		// }
		codiceCampo = "RN02200600000001";
		if (D("B12") != 3) {
			calcolato = round(sePositivo(D("RN02200100000001") + D("RN02200200000001")
					- D("RN02200300000001") + D("RN02200400000001") + D("RN02200500000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7276", d.getInf().CONFERMA);
		}

		/***** RN023001 */
		controllaImpostaRateizzata_RN023001();

		/***** RN023002 - Eccedenze utilizzate per il versamento */
		controllaEccedenzeUtilizzatePerIlVersam_RN023002();

		/***** RN023003 - Imposta a debito */
		controllaImpostaADebito_RN023003();

		/***** RN024001 - Imposta a credito */
		controllaImpostaACredito_RN024001();

		/**
		 * RN025001 - Credito ceduto a società o ente del gruppo
		 */
		controllaCreditoCedutoASocietàOEnteDelG_RN025001();
		// This calls `postliquida` with a lowercase l. The `postLiquida` method defined below has
		// a different name, so these calls do not reach it.
		postliquida();
		super.postliquida();

	}

	protected void postLiquida() {
		inizializzaVariabili();
	}
}
