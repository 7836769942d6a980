package it.zallavo.entrate.sco.calcolo2018;

import it.zallavo.entrate.sco.calcolo2019.costanti.RedditiLavoro;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**Contiene metodi per il calcolo 
 * di valori relativi al Quadro C.
 */
public class DatiLavoroDipAssimilati implements RedditiLavoro
{
	/**Variabile contenente il riferimento
	 * al documento da considerare
	 * nello svolgimento delle operazioni
	 * previste dai metodi.
	 */
	private ContenutoDocumento documento;
	
	/**Costruttore.
	 * Riceve in input il documento da considerare.
	 * @param documento
	 */
	public DatiLavoroDipAssimilati(ContenutoDocumento documento)
	{
		// Every method reads its values from this document, so it must hold the quadro being
		// queried before any calculation is called.
		this.documento=documento;
	}
	
	/**Esegue il calcolo del totale dei redditi di 
	 * lavoro di dipendente o assimilati
	 * per la sezione I mediante addizione
	 * di tutti i codici L relativi al codice L3
	 * nei vari moduli del quadro.
	 * @param quadroC Stringa rappresentante il quadro da considerare
	 * @return il totale dei redditi di 
	 * lavoro di dipendente o assimilati presenti
	 * nella sezione I di tutti i moduli del quadro.
	 */
	public long calcTotaleRedditiSezI(String quadroC)
	{
		int indriga;
		int indmod;
		int numMaxMod;
		long retValue;
		// Returns 0 when the quadro has no modules, leaving the loops empty and the total 0.
		numMaxMod=documento.dich.maxModuliDaQuadro(quadroC);
		retValue=0;
		for(indmod=1; indmod<=numMaxMod; indmod++)
			for(indriga=1; indriga<=3; indriga++)
				retValue=retValue+documento.L(quadroC+Util.formNum(3,indriga)+"003"+Util.formNum(8,indmod));
		return retValue;
	}
	/** Esegue il calcolo del totale dei redditi da pensioni
	 * contenuti nella sezione I del quadro C controllando i codici I
	 * che rappresentano le pensioni (valore 1) e, quando sono trovate,
	 * effettuando sommatorie con i codici L relativi.
	 * @param quadroC Stringa rappresentante il quadro da considerare
	 * @return il totale valorizzato dall'operazione esposta
	 */
	public long calcTotaleRedditiPensioni(String quadroC)
	{
		int indriga;
		int indmod;
		int numMaxMod;
		int tipoReddito;
		long retValue;
		String miaRiga;
		String mioModello;
		numMaxMod=documento.dich.maxModuliDaQuadro(quadroC);
		retValue=0;
		for(indmod=1; indmod<=numMaxMod; indmod++)
		{
			mioModello=Util.formNum(8,indmod);
			for(indriga=1; indriga<=3; indriga++)
			{
				miaRiga=Util.formNum(3,indriga);
				tipoReddito=documento.I(quadroC+miaRiga+"001"+mioModello);
				if (tipoReddito==1)
					retValue=retValue
						+documento.L(quadroC+miaRiga+"003"+mioModello);
			}
		}
		return retValue;
	}
	
	/** Esegue il calcolo del totale dei redditi da LSU
	 * contenuti nella sezione I del quadro C controllando i codici I
	 * che rappresentano i dati da L.S.U. (valore 3) e, quando sono trovate,
	 * effettuando sommatorie con i codici L relativi.
	 * @param quadroC Stringa rappresentante il quadro da considerare
	 * @return il totale valorizzato dall'operazione esposta
	 */
	public long calcTotaleRedditiLsu(String quadroC)
	{
		int indriga;
		int indmod;
		int numMaxMod;
		int tipoReddito;
		long retValue;
		String miaRiga;
		String mioModello;
		numMaxMod=documento.dich.maxModuliDaQuadro(quadroC);
		retValue=0;
		for(indmod=1; indmod<=numMaxMod; indmod++)
		{
			mioModello=Util.formNum(8,indmod);
			for(indriga=1; indriga<=3; indriga++)
			{
				miaRiga=Util.formNum(3,indriga);
				tipoReddito=documento.I(quadroC+miaRiga+"001"+mioModello);
				if (tipoReddito==3)
					retValue=retValue
						+documento.L(quadroC+miaRiga+"003"+mioModello);
			}
		}
		return retValue;
	}
	
	/**Esegue il calcolo del totale dei redditi di 
	 * lavoro di dipendente o assimilati
	 * per la sezione II mediante addizione
	 * di tutti i codici L relativi al codice L2
	 * nei vari moduli del quadro.
	 * @param quadroC Stringa rappresentante il quadro da considerare
	 * @param primaRiga da considerare (valore compreso tra 1 e 3)
	 * @param ultimaRiga da considerare (valore compreso tra 1 e 3)
	 * @return il totale dei redditi di 
	 * lavoro di dipendente o assimilati presenti
	 * nella sezione II di tutti i moduli del quadro.
	 */
	public long calcTotaleRedditiSezII(String quadroC, int primaRiga, int ultimaRiga)
	{
		int indriga;
		int indmod;
		int numMaxMod;
		long retValue;
		numMaxMod=documento.dich.maxModuliDaQuadro(quadroC);
		retValue=0;
		for(indmod=1; indmod<=numMaxMod; indmod++)
			for(indriga=primaRiga; indriga<=ultimaRiga; indriga++)
				retValue=retValue+documento.L(quadroC+Util.formNum(3,indriga)+"002"+Util.formNum(8,indmod));
		return retValue;
	}
	
	/**Esegue il calcolo del totale dei redditi di 
	 * lavoro di dipendente o assimilati
	 * per la quale sia stato usufruito 
	 * del regime di trasparenza dei lavoratori frontalieri
	 * (codice 4), ridotto di 7500 e non inferiore a zero.
	 * @param quadroC Stringa rappresentante il quadro da considerare
	 * @return il totale dei redditi di 
	 * lavoro di dipendente o assimilati presenti
	 * nella quale sia stato usufruito 
	 * del regime di trasparenza dei lavoratori frontalieri.
	 */
	public long calcTotaleRedditiFrontalieri(String quadroC)
	{
		int indriga;
		int indmod;
		int numMaxMod;
		long retValue;
		String modello;
		String quadroRiga;
		numMaxMod=documento.dich.maxModuliDaQuadro(quadroC);
		retValue=0;
		for(indmod=1; indmod<=numMaxMod; indmod++)
		{
			modello=Util.formNum(8,indmod);
			for(indriga=1; indriga<=3; indriga++)
			{
				quadroRiga=quadroC+Util.formNum(3,indriga);
				// The type is read with L here, while every other method reads the field "001"
				// with I; both compare against the same code 4 used by presenzaFrontalieri.
				if (documento.L(quadroRiga+"001"+modello)==4)
					retValue=retValue+documento.L(quadroRiga+"003"+modello);
			}
		}
		// The 7500 deduction is applied once to the total over all modules and rows, not per row;
		// a total of 9000 becomes 1500, and any total up to 7500 becomes 0.
		retValue=retValue-7500L;
		if (retValue<0L) retValue=0;
		return retValue;
	}
	
	/**Esegue il calcolo del totale degli importi 
	 * del campo "imposta sostitutiva"
	 * presenti nel quadro relativo a redditi 
	 * che possono usufruire del regime di
	 * trasparenza dei lavoratori frontalieri.
	 * @param quadroC Stringa rappresentante il quadro da considerare
	 * @return il totale degli importi 
	 * del campo "imposta sostitutiva"
	 * presenti nel quadro relativo a redditi 
	 * che possono usufruire del regime di
	 * trasparenza dei lavoratori frontalieri.
	 */
	public long calcTotaleImportiImpostaSostitutiva(String quadroC)
	{
		int indmod;
		int numMaxMod;
		long retValue;
		String modello;
		numMaxMod=documento.dich.maxModuliDaQuadro(quadroC);
		retValue=0;
		for(indmod=1; indmod<=numMaxMod; indmod++)
		{
			modello=Util.formNum(8,indmod);
			// Reads only row 4 of each module, field "003"; rows 1 to 3 are not involved.
			retValue=retValue+documento.L(quadroC+Util.formNum(3,4)+"003"+modello);
		}
		return retValue;
	}
	
	/**Esegue il calcolo del totale degli importi 
	 * del campo "ritenute"
	 * presenti nel quadro relativo a redditi 
	 * che possono usufruire del regime di
	 * trasparenza dei lavoratori frontalieri.
	 * @param quadroC Stringa rappresentante il quadro da considerare
	 * @return il totale degli importi 
	 * del campo "ritenute"
	 * presenti nel quadro relativo a redditi 
	 * che possono usufruire del regime di
	 * trasparenza dei lavoratori frontalieri.
	 */
	public long calcTotaleRitenuteImpostaSostitutiva(String quadroC)
	{
		int indmod;
		int numMaxMod;
		long retValue;
		String modello;
		numMaxMod=documento.dich.maxModuliDaQuadro(quadroC);
		retValue=0;
		for(indmod=1; indmod<=numMaxMod; indmod++)
		{
			modello=Util.formNum(8,indmod);
			// Same row 4 as calcTotaleImportiImpostaSostitutiva, but field "004".
			retValue=retValue+documento.L(quadroC+Util.formNum(3,4)+"004"+modello);
		}
		return retValue;
	}
	
	/** Esegue il calcolo del totale dei redditi da "Lavoro" (di cui al quadro RC)
	 * di un campione da considerare per il calcolo dei redditi detraibili.
	 * Per ottenere il risultato voluto il metodo:
	 * - esegue la sommatoria dei redditi come fatto nel metodo calcTotaleLavoroCampione
	 * - toglie dal risultato la quota esente (se positiva), calcolata 
	 * nel metodo calcQuotaEsenzioneLavoroCampione
	 * @param quadroC Stringa rappresentante il quadro da considerare
	 * @return il totale dei redditi da "Lavoro" di un campione da considerare per il calcolo dei redditi detraibili
	 */
	public long calcTotaleRedditiLavoroCampione(String quadroC)
	{
		long redditiLavoro;
		long quotaEsenzioneLavoro;
		redditiLavoro=calcTotaleLavoroCampione(quadroC);
		// The work total is computed once and passed in, so the work share is derived from the
		// same figure that it is subtracted from.
		quotaEsenzioneLavoro=calcQuotaEsenzioneLavoroCampione(quadroC, redditiLavoro);
		redditiLavoro=redditiLavoro-quotaEsenzioneLavoro;
		if (redditiLavoro<0L) redditiLavoro=0;
		return redditiLavoro;
	}
	
	/** Esegue il calcolo del totale dei redditi da "Pensione" (di cui al quadro RC)
	 * di un campione da considerare per il calcolo dei redditi detraibili.
	 * Per ottenere il risultato voluto il metodo:
	 * - esegue la sommatoria dei redditi come fatto nel metodo calcTotalePensioneCampione
	 * - toglie dal risultato la quota esente, calcolata come 6700
	 * meno la quota esente del lavoro (calcQuotaEsenzioneLavoroCampione)
	 * @param quadroC Stringa rappresentante il quadro da considerare
	 * @return il totale dei redditi da "Pensione" di un campione da considerare per il calcolo dei redditi detraibili
	 */
	public long calcTotaleRedditiPensioneCampione(String quadroC)
	{
		long redditiPensione;
		long quotaEsenzionePensione;
		redditiPensione=calcTotalePensioneCampione(quadroC);
		// The pension exempt share is whatever the work share leaves of 6700; with a work share of
		// 1675 it is 5025. It is not capped here, unlike calcQuotaEsenzionePensioneCampione, so
		// the subtraction below is floored at zero instead.
		quotaEsenzionePensione=6700L-calcQuotaEsenzioneLavoroCampione(quadroC);
		redditiPensione=redditiPensione-quotaEsenzionePensione;
		if (redditiPensione<0L) redditiPensione=0;
		return redditiPensione;
	}
	
	/** Individua presenza di "Frontalieri"<BR>
	 * @param quadroC
	 * @return true solo se trova presenza di "Frontalieri"
	 */
	public boolean presenzaFrontalieri(String quadroC)
	{
		int indmod;
		int indriga;
		int numMaxMod;
		String mioModello;
		String miaRiga;
		numMaxMod=documento.dich.maxModuliDaQuadro(quadroC);
		for(indmod=1; indmod<=numMaxMod; indmod++)
		{
			mioModello=Util.formNum(8,indmod);
			for(indriga=1; indriga<=3; indriga++)
			{
				miaRiga=Util.formNum(3,indriga);
				// Returns at the first row typed 4, so it is true as soon as one frontier row
				// exists in any module.
				if (documento.I(quadroC+miaRiga+"001"+mioModello)==4)
					return true;
			}
		}
		return false;
	}
	
	/**Esegue il calcolo del totale dei redditi di 
	 * lavoro di dipendente o assimilati
	 * per i quali beneficiano delle deduzioni / detrazioni
	 * per lavoro (I=5).
	 * @param quadroC Stringa rappresentante il quadro da considerare
	 * @return il totale dei redditi di 
	 * lavoro di dipendente o assimilati presenti
	 * nel quadro.
	 */
	public long calcTotaleLavoroCampione(String quadroC)
	{
		int indmod;
		int indriga;
		int numMaxMod;
		long redditiLavoro;
		numMaxMod=documento.dich.maxModuliDaQuadro(quadroC);
		redditiLavoro=0;
		for(indmod=1; indmod<=numMaxMod; indmod++)
		{
			String modello=Util.formNum(8,indmod);
			for(indriga=1; indriga<=3; indriga++)
			{
				String quadroRiga=quadroC+Util.formNum(3,indriga);
				if (documento.I(quadroRiga+"001"+modello)==5)
					redditiLavoro+=documento.L(quadroRiga+"003"+modello);
			}
		}
		return redditiLavoro;
	}
	
	/**Esegue il calcolo del totale dei redditi di 
	 * pensione
	 * per i quali beneficiano delle deduzioni / detrazioni
	 * per pensioni comprensivi delle pensioni orfani (I=6 o 8),
	 * al netto dell'esenzione per le pensioni orfani campione.
	 * @param quadroC Stringa rappresentante il quadro da considerare
	 * @return il totale dei redditi di 
	 * pensione presenti
	 * nel quadro.
	 */
	public long calcTotalePensioneCampione(String quadroC)
	{
		int indmod;
		int indriga;
		int tipoReddito;
		int numMaxMod;
		long redditiPensione;
		numMaxMod=documento.dich.maxModuliDaQuadro(quadroC);
		redditiPensione=0;
		for(indmod=1; indmod<=numMaxMod; indmod++)
		{
			String modello=Util.formNum(8,indmod);
			for(indriga=1; indriga<=3; indriga++)
			{
				String quadroRiga=quadroC+Util.formNum(3,indriga);
				// Codes 6 and 8 are the sample pensions; code 8 is also an orphan pension, which
				// is why its exemption is subtracted below.
				tipoReddito=documento.I(quadroRiga+"001"+modello);
				if (tipoReddito==6 || 
					tipoReddito==8)
					redditiPensione+=documento.L(quadroRiga+"003"+modello);
			}
		}
		// The sample orphan exemption is subtracted from the total, so this can return a negative
		// value when codes 6 and 8 sum to less than that exemption; callers that need a floor must
		// clamp it themselves.
		return redditiPensione-calcEsenzionePensioneOrfaniCampione(quadroC);
	}
	
	/**Esegue il calcolo della quota esente dei redditi rappresentati
	 * dai valori 6700 e dai redditi complessivamente
	 * dichiarati per lavoro e pensione.
	 * @param quadroC Stringa rappresentante il quadro da considerare
	 * @param redditiLavoroCampione valore dei redditi di lavoro dichiarati
	 * @return la quota esente
	 */
	private long calcQuotaEsenzioneLavoroCampione(String quadroC, long redditiLavoroCampione)
	{
		long redditiPensione;
		double percEsenzioneLavoro;
		long quotaEsenzioneLavoro;
		redditiPensione=calcTotalePensioneCampione(quadroC);
		// If both the sample work total and the pension total are zero this is 0.0/0.0, giving
		// NaN; Math.round(NaN) is 0, so the work share becomes 0. If the pension total is negative
		// the ratio can exceed 1 or flip sign. Example: work 10000, pension 30000 gives 0.25, and
		// 0.25*6700 rounds to 1675.
		percEsenzioneLavoro=(double)redditiLavoroCampione/(double)(redditiLavoroCampione+redditiPensione);
		quotaEsenzioneLavoro=Math.round(percEsenzioneLavoro*6700.0);
		// The work share of 6700 can never exceed the sample work income itself; with work 1000
		// and pension 0 the raw share is 6700, capped here to 1000.
		if (quotaEsenzioneLavoro>redditiLavoroCampione) quotaEsenzioneLavoro=redditiLavoroCampione;
		return quotaEsenzioneLavoro;
	}
	
	/**Esegue il calcolo della quota esente dei redditi rappresentati
	 * dal valore 6700 per i documenti con delega (C-bis)
	 * @param quadroC
	 * @return la quota esente per i redditi di lavori
	 */
	public long calcQuotaEsenzioneLavoroCampione(String quadroC)
	{
		long y;
		y=calcQuotaEsenzioneLavoroCampione(quadroC, calcTotaleLavoroCampione(quadroC));
		return y;
	}
	
	/**Esegue il calcolo della quota esente dei redditi rappresentati
	 * dal valore 6700 per i documenti di delega (C-bis).
	 * Per il calcolo considera il totale delle pensioni (caso VOLONTA)
	 * e la quota esente relativa alla pensione (6700 - quota esente lavoro)
	 * @param quadroC
	 * @return la quota esente per i redditi di pensione
	 */
	private long calcQuotaEsenzionePensioneCampione(String quadroC)
	{
		long totaleRedditiPensione;
		long quotaEsenzioneRedditiPensione;
		totaleRedditiPensione=calcTotalePensioneCampione(quadroC);
		// Same split of 6700 as in calcTotaleRedditiPensioneCampione, but here capped at the
		// sample pension total so the exemption never exceeds the income it exempts.
		quotaEsenzioneRedditiPensione=6700L-calcQuotaEsenzioneLavoroCampione(quadroC);
		if (quotaEsenzioneRedditiPensione>totaleRedditiPensione) quotaEsenzioneRedditiPensione=totaleRedditiPensione;
		return quotaEsenzioneRedditiPensione;
	}
	/**Esegue il calcolo del totale dei redditi di 
	 * pensione per orfani (I=7 o 8).
	 * @param quadroC Stringa rappresentante il quadro da considerare
	 * @return il totale dei redditi di 
	 * pensione per orfani presenti
	 * nel quadro.
	 */
	public long calcTotalePensioneOrfani(String quadroC)
	{
		int indmod;
		int indriga;
		int tipoReddito;
		int numMaxMod;
		long redditiPensione;
		numMaxMod=documento.dich.maxModuliDaQuadro(quadroC);
		redditiPensione=0;
		for(indmod=1; indmod<=numMaxMod; indmod++)
		{
			String modello=Util.formNum(8,indmod);
			for(indriga=1; indriga<=3; indriga++)
			{
				String quadroRiga=quadroC+Util.formNum(3,indriga);
				tipoReddito=documento.I(quadroRiga+"001"+modello);
				if (tipoReddito==7 || 
					tipoReddito==8)
					redditiPensione+=documento.L(quadroRiga+"003"+modello);
			}
		}
		return redditiPensione;
	}
	
	/** Esegue detrazione massima Orfani
	 * @param quadroC
	 * @return totale Pensione orfani non eccedente 1000
	 */
	private long calcEsenzionePensioneOrfani(String quadroC)
	{
		// Caps the combined code 7 and 8 orphan total at 1000. It is not used in this class; the
		// split versions below apply the cap.
		return Math.min(calcTotalePensioneOrfani(quadroC),1000L);
	}
	
	/** Per calcolo redditi detraibili
	 * @param quadroC Quadro da considerare
	 * @return retv per scheda - redditi detraibii
	 */
	public long calcTotaleEsenzionePensione(String quadroC)
	{
		long retv;
		// The three parts are additive: the sample pension share of 6700, then the two orphan
		// exemptions, which together never exceed 1000.
		retv=calcQuotaEsenzionePensioneCampione(quadroC); // quota esenzione
		retv=retv+calcEsenzionePensioneOrfaniNonCampione(quadroC); // orfani NO campione (tipo I=7)
		retv=retv+calcEsenzionePensioneOrfaniCampione(quadroC); // orfani campione (tipo I=8)
		return retv;
	}
	/** Per calcolo redditi detraibili
	 * @param quadroC
	 * @return retv redditi detraibili pensioni
	 */
	public long calcTotaleRedditiPensioneAgevolabili(String quadroC)
	{
		long retv;
		int indmod;
		int indriga;
		int tipoReddito;
		int numMaxMod;
		String quadroRiga;
		String modello;
		// Starts from the sample pensions, already net of the sample orphan exemption, and then
		// adds every code 7 row gross, since the non-sample orphan exemption is taken in
		// calcTotaleEsenzionePensione.
		retv=calcTotalePensioneCampione(quadroC);
		numMaxMod=documento.dich.maxModuliDaQuadro(quadroC);
		for(indmod=1; indmod<=numMaxMod; indmod++)
		{
			modello=Util.formNum(8,indmod);
			for(indriga=1; indriga<=3; indriga++)
			{
				quadroRiga=quadroC+Util.formNum(3,indriga);
				tipoReddito=documento.I(quadroRiga+"001"+modello);
				if (tipoReddito==7)
					retv=retv+documento.L(quadroRiga+"003"+modello);
			}
		}
		return retv;
	}
	
	/**Esegue il calcolo del totale delle
	 * quote di redditi esenti contenuti nel
	 * quadro quando il tipo di reddito è relativo 
	 * ai "redditi esenti" (TIPO_CAMPO=14 E CODCAMPO=004).
	 * @param quadroC Stringa rappresentante il quadro da considerare
	 * @return il totale delle quote di redditi esenti 
	 */
	public long calcTotaleRedditoEsente(String quadroC)
	{
		int indmod;
		int numMaxMod;
		long retValue;
		numMaxMod=documento.dich.maxModuliDaQuadro(quadroC);
		retValue=0;
		for(indmod=1; indmod<=numMaxMod; indmod++)
			retValue=retValue+documento.L(quadroC+Util.formNum(3,14)+"004"+Util.formNum(8,indmod));
		return retValue;
	}
	
	/**Individua uno dei rapporti di lavoro (di cui alla riga J) che risulti
	 * essere a tempo determinato.
	 * @param quadroC da considerare
	 * @return true se ho almeno un rapporto di lavoro a tempo determinato (=true)
	 */
	public boolean presenzaTempoDeterminato(String quadroC)
	{
		int indriga;
		int indmod;
		int numMaxMod;
		String miaRiga;
		String mioModello;
		// Uses getMaxModulo instead of dich.maxModuliDaQuadro, as do the other presence checks
		// below; the summing methods use the latter.
		numMaxMod=documento.getMaxModulo(quadroC);
		for(indmod=1; indmod<=numMaxMod; indmod++)
		{
			mioModello=Util.formNum(8,indmod);
			for(indriga=1; indriga<=3; indriga++)
			{
				miaRiga=Util.formNum(3,indriga);
				// The test is on field "002" with value 2, unlike the other checks, which read the
				// type in field "001".
				if (documento.I(quadroC+miaRiga+"002"+mioModello)==2)
					return true;
			}
		}
		return false;
	}

	/**Individua presenza assegni Coniuge<BR>
	 * @param quadroC - Quadro da considerare
	 * @param primaRiga
	 * @param ultimaRiga
	 * @return true se trova assegni coniuge.
	 */
	public boolean presenzaAssegniConiuge(String quadroC,
										  int primaRiga,
										  int ultimaRiga)
	{
		int indmod;
		int indriga;
		int numMaxMod;
		int tipoReddito;
		String mioModello;
		String miaRiga;

		numMaxMod=documento.getMaxModulo(quadroC);
		for(indmod=1; indmod<=numMaxMod; indmod++)
		{
			mioModello=Util.formNum(8,indmod);
			for (indriga=primaRiga;indriga<=ultimaRiga;indriga++)
			{
				miaRiga=Util.formNum(3,indriga);
				tipoReddito=documento.I(quadroC+miaRiga+"001"+mioModello);
				// Stops at the first row typed 1, the same code that calcTotaleRedditiPensioni
				// sums.
				if (tipoReddito==1) return true;
			}
		}
		return false;
	}
	
	/** Esegue calcolo redditi (da includere ai fini calcolo detrazioni
	 * lavoro) senza considerare perdite.
	 * @param quadroC - quadro da considerare
	 * @param sommaRedditi
	 * @return redditi da considerare a fini calcolo detrazioni lavoro
	 */
	public long calcTotaleRedditiDetrazioniLavoro(String quadroC,
												  long sommaRedditi)
	{
		// No losses are passed, so LSU is counted only through the 9296 threshold.
		return calcTotaleRedditiDetrazioniLavoro(quadroC,sommaRedditi,0);
	}
	
	/** Calcolo totale redditi percepiti da lavoro
	 * Esegue calcolo redditi (da includere ai fini calcolo detrazioni
	 * lavoro).
	 * Per LSU:
	 * l.s.u. concorre se (somma redditi - l.s.u ) &gt; 9296<BR>
	 * oppure se ci sono perdite.<BR>
	 * Esclude pensione.
	 * @param quadroC quadro da considerare
	 * @param sommaRedditi (tutti redditi dichiarati - viene utilizzata solo confronto L.S.U.)
	 * @param perdite
	 * @return totale redditi validi ai fini calcolo detrazione lavoro
	 */
	public long calcTotaleRedditiDetrazioniLavoro(String quadroC,
												  long sommaRedditi,
												  long perdite)
	{
		long retValue;
		long totaleRedditiLsu;
		// Plain work (type 2) and the frontier total, already reduced by 7500, are always counted;
		// sample work and LSU are added only under the conditions below.
		retValue=calcTotaleRedditiLavoro(quadroC)
			+calcTotaleRedditiFrontalieri(quadroC);
		// Sample work is added only when a code 5, 6 or 8 row exists; without one the sample work
		// total would be 0 anyway.
		if (presenzaRedditiCampione(quadroC))
		{	// per calcolo detrazioni Lavoro
			retValue=retValue
				+calcTotaleRedditiLavoroCampione(quadroC);
		}
		totaleRedditiLsu=calcTotaleRedditiLsu(quadroC); // calcola L.S.U.
		// LSU is added only when there are losses or when the other income exceeds 9296; see
		// lsuConcorre.
		if (lsuConcorre(sommaRedditi,perdite,totaleRedditiLsu))
			retValue=retValue+totaleRedditiLsu;
		return retValue;
	}
	
	/** Per calcolo redditi detraibili
	 * @param quadroC
	 * @return totale pensioni
	 */
	public long calcTotaleRedditiDetrazioniPensione(String quadroC)
	{
		// Codes 1, 6 and 8 net of the sample orphan exemption, plus code 7, minus all exemptions.
		// The sample orphan exemption, already taken inside calcTotalePensioneCampione, is added
		// back so that calcTotaleEsenzionePensione subtracts it only once.
		return	calcTotaleRedditiPensioni(quadroC)
				+calcTotaleRedditiPensioneAgevolabili(quadroC)
				+calcEsenzionePensioneOrfaniCampione(quadroC)
				-calcTotaleEsenzionePensione(quadroC);
	}
	/** Esegue il calcolo del totale dei redditi da "Lavoro" 
	 * esclusi eventuali redditi da L.S.U.
	 * contenuti nella sezione I del quadro C controllando i codici I
	 * che rappresentano i dati da Lavoro (esclusa pensione e L.S.U.) e, 
	 * quando sono trovate, sommatorie con i codici L relativi.
	 * @param quadroC Stringa rappresentante il quadro da considerare
	 * @return il totale valorizzato dall'operazione esposta
	 */
	public long calcTotaleRedditiLavoro(String quadroC)
	{
		int indriga;
		int indmod;
		int numMaxMod;
		int tipoReddito;
		long retValue;
		String miaRiga;
		String mioModello;
		numMaxMod=documento.dich.maxModuliDaQuadro(quadroC);
		retValue=0;
		for(indmod=1; indmod<=numMaxMod; indmod++)
		{
			mioModello=Util.formNum(8,indmod);
			for(indriga=1; indriga<=3; indriga++)
			{
				miaRiga=Util.formNum(3,indriga);
				tipoReddito=documento.I(quadroC+miaRiga+"001"+mioModello);
				if (tipoReddito==2)
					retValue=retValue
						+documento.L(quadroC+miaRiga+"003"+mioModello);
			}
		}
		return retValue;
	}

	/** Individua l.s.u.concorrenze.
	 * @param sommaRedditi - totale (qualsiasi e) tutti ai fini irpef
	 * @param redditoLsu - da valutare
	 * @return true se concorre
	 */
	public boolean lsuConcorre(long sommaRedditi,long redditoLsu)
	{
		return lsuConcorre(sommaRedditi,0,redditoLsu);
	}
	
	/** Individua l.s.u.concorrenze.
	 * @param sommaRedditi - totale (qualsiasi e) tutti ai fini irpef
	 * @param perdite - se positive l.s.u. concorre sempre
	 * @param redditoLsu - da valutare
	 * @return true se concorre
	 */
	public boolean lsuConcorre(long sommaRedditi,long perdite,long redditoLsu)
	{
		// Any positive loss makes LSU count, regardless of the income level.
		if (perdite>0) return true;
		// The threshold is strict: with total 20000 and LSU 10704 the difference is exactly 9296
		// and LSU does not count, while LSU 10703 would make it count.
		if (sommaRedditi-redditoLsu>9296L) return true;
		return false;
	}
	
	/** Individua l.s.u.concorrenze
	 * @param sommaRedditi - totale (qualsiasi) redditi
	 * @param quadroC - quadro da considerare
	 * @return true se concorre
	 */
	public boolean lsuConcorre(long sommaRedditi,String quadroC)
	{
		return lsuConcorre(sommaRedditi,calcTotaleRedditiLsu(quadroC));
	}
	
	/** Individua presenza di redditi da "Lavoro" (esclusa pensione)
	 * @param quadroC
	 * @return true se trova
	 */
	public boolean presenzaRedditiDaLavoro(String quadroC)
	{
		int indriga;
		int indmod;
		int numMaxMod;
		int tipoReddito;
		String miaRiga;
		String mioModello;
		numMaxMod=documento.getMaxModulo(quadroC);
		for(indmod=1; indmod<=numMaxMod; indmod++)
		{
			mioModello=Util.formNum(8,indmod);
			for(indriga=1; indriga<=3; indriga++)
			{
				miaRiga=Util.formNum(3,indriga);
				tipoReddito=documento.I(quadroC+miaRiga+"001"+mioModello);
				// Zero means an empty row; codes 1, 6, 7 and 8 are pension types, so any other
				// positive code counts as work income, including 2, 3, 4 and 5.
				if (tipoReddito>0 && 
					tipoReddito!=1 && 
					tipoReddito!=6 && 
					tipoReddito!=7 && 
					tipoReddito!=8)
				{ // non e' un campo vuoto e non e' una pensione
					return true;
				}
			}
		}
		return false;
	}
	
	/** Individua presenza di redditi campione<BR>
	 * @param quadroC
	 * @return true se trova almeno un reddito campione.
	 */
	public boolean presenzaRedditiCampione(String quadroC)
	{
		int indriga;
		int indmod;
		int numMaxMod;
		int tipoReddito;
		String miaRiga;
		String mioModello;
		numMaxMod=documento.getMaxModulo(quadroC);
		for(indmod=1; indmod<=numMaxMod; indmod++)
		{
			mioModello=Util.formNum(8,indmod);
			for(indriga=1; indriga<=3; indriga++)
			{
				miaRiga=Util.formNum(3,indriga);
				tipoReddito=documento.I(quadroC+miaRiga+"001"+mioModello);
				// Codes 5, 6 and 8 are the ones summed by calcTotaleLavoroCampione and
				// calcTotalePensioneCampione; the tipoReddito>0 test adds nothing, because each
				// code listed is already positive.
				if (tipoReddito>0 && 
					(tipoReddito==5 ||
					tipoReddito==6 || 
					tipoReddito==8))
				{ // "Lavoro" campione o "pensione"
					return true;
				}
			}
		}
		return false;
	}
	
	/**Esegue il calcolo del totale dei redditi di 
	 * pensione per i quali NON beneficiano delle deduzioni / detrazioni
	 * per pensioni comprensivi delle pensioni orfani (I=7)
	 * @param quadroC Stringa rappresentante il quadro da considerare
	 * @return il totale dei redditi di 
	 * pensione presenti nel quadro.
	 */
	public long calcTotalePensioneOrfaniNonCampione(String quadroC)
	{
		int indmod;
		int indriga;
		int tipoReddito;
		int numMaxMod;
		long redditiPensione;
		numMaxMod=documento.dich.maxModuliDaQuadro(quadroC);
		redditiPensione=0;
		for(indmod=1; indmod<=numMaxMod; indmod++)
		{
			String modello=Util.formNum(8,indmod);
			for(indriga=1; indriga<=3; indriga++)
			{
				String quadroRiga=quadroC+Util.formNum(3,indriga);
				tipoReddito=documento.I(quadroRiga+"001"+modello);
				if (tipoReddito==7)
					redditiPensione+=documento.L(quadroRiga+"003"+modello);
			}
		}
		return redditiPensione;
	}
	/**Esegue il calcolo del totale dei redditi di 
	 * pensione per i quali beneficiano delle deduzioni / detrazioni
	 * per pensioni comprensivi delle pensioni orfani (I=8)
	 * @param quadroC Stringa rappresentante il quadro da considerare
	 * @return il totale dei redditi di 
	 * pensione presenti nel quadro.
	 */
	public long calcTotalePensioneOrfaniCampione(String quadroC)
	{
		int indmod;
		int indriga;
		int tipoReddito;
		int numMaxMod;
		long redditiPensione;
		numMaxMod=documento.dich.maxModuliDaQuadro(quadroC);
		redditiPensione=0;
		for(indmod=1; indmod<=numMaxMod; indmod++)
		{
			String modello=Util.formNum(8,indmod);
			for(indriga=1; indriga<=3; indriga++)
			{
				String quadroRiga=quadroC+Util.formNum(3,indriga);
				tipoReddito=documento.I(quadroRiga+"001"+modello);
				if (tipoReddito==8)
					redditiPensione+=documento.L(quadroRiga+"003"+modello);
			}
		}
		return redditiPensione;
	}

	/** Esegue detrazione massima Orfani
	 * @param quadroC
	 * @return totale Pensione orfani (non campione) non eccedente 1000
	 */
	private long calcEsenzionePensioneOrfaniNonCampione(String quadroC)
	{
		return Math.min(calcTotalePensioneOrfaniNonCampione(quadroC),1000L);
	}

	/** Esegue detrazione massima Orfani
	 * @param quadroC
	 * @return totale Pensione orfani (campione) non eccedente la quota
	 * residua di 1000 dopo l'esenzione orfani non campione
	 */
	private long calcEsenzionePensioneOrfaniCampione(String quadroC)
	{
		// Both orphan exemptions share one ceiling of 1000: with 700 non-sample and 600 sample
		// orphan pensions, non-sample takes 700 and sample gets min(600, 300) = 300.
		return Math.min(calcTotalePensioneOrfaniCampione(quadroC),(1000L-calcEsenzionePensioneOrfaniNonCampione(quadroC)));
	}
}
