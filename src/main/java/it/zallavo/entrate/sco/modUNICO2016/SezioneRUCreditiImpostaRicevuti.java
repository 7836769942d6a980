/*
 * Checks every filled row of the received tax credits part of quadro RU across all modules.
 * liquidaComponente walks each module and row, and for every existing row it checks the mandatory
 * columns, liquidates the credit/year row and checks that its credit code is present. Nature of
 * transfer and tax code columns have their own checks; other mandatory columns only need to exist.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;

public class SezioneRUCreditiImpostaRicevuti extends SezioneRU
{
	public SezioneRUCreditiImpostaRicevuti(Hashtable<String, String> codiciRic ,Hashtable<String, String> codiciSezioniPresenti, int confermaRC, Trace d, ContenutoDocumento doc, String quadro, long numMaxMod,  int primaRiga, int ultimaRiga ,String tipoMod)
	{
		super(codiciRic, codiciSezioniPresenti, confermaRC, d, doc, quadro, numMaxMod, primaRiga, ultimaRiga ,tipoMod);

	}

	@Override
	protected void liquidaComponente()
	{
		String modello = "", miaRiga = "";
		// Modules are numbered from 1 and formatted as eight-digit codes, rows as three-digit
		// codes, matching the keys esisteQuadroRigaModello expects.
		for (int m = 1; m <= getNumMaxMod(); m++)
		{
			modello = Util.formNum(8, m);
			for (int riga = primaRiga; riga <= ultimaRiga; riga++)
			{
				miaRiga = Util.formNum(3, riga);
				if (doc.dich.esisteQuadroRigaModello(quadro, miaRiga, modello))
				{
					// Columns from 1 up to the IMPORTO column are treated as mandatory.
					int ultima_colonna_obbligatoria = MappingRigaCreditiImposta.IMPORTO.getColonna();
					this.controllaCampiObbligatori(riga, m, ultima_colonna_obbligatoria);
					this.controllaCreditoAnno(riga, m, false);

					String codiceCredito = getCodice(quadro, riga, MappingRigaCreditiImposta.CODICE_CREDITO.getColonna(), modello);
					this.controllaPresenzaCodiceCredito(codiceCredito);
				}
			}
		}

	}

	protected void controllaNaturaCessione(int riga, int m)
	{
		String modulo = Util.formNum(8, m);

		String campoNatura = getCodice(quadro, riga, MappingRigaCreditiImposta.NATURA_CESSIONE.getColonna(), modulo);
		String codiceCredito = S(getCodice(quadro, riga, MappingRigaCreditiImposta.CODICE_CREDITO.getColonna(), modulo));

		String[] codiciPossibili = new String[]
		{ "88", "89", "A1" };
		boolean campoAmmesso = esiste_almeno_un_codice(codiciPossibili, codiceCredito);
		
		boolean esisteNatura = doc.esisteCampo(campoNatura);
		
		// In USC, natures 1 and 2 are allowed only for credit codes 88, 89 and A1.
		if (isModelloUSC() && esisteNatura && (L(campoNatura) == 1 || L(campoNatura) == 2) && !campoAmmesso)
		{

			this.DIA(16, "1012", campoNatura, "");
		}
		// In ENC and USP any nature value other than 3 is rejected.
		if ((isModelloENC() || isModelloUSP()) && esisteNatura && L(campoNatura) != 3)
		{

			this.DIA(16, "1012", campoNatura, "");
		}
	}

	/**
	 * Skips rows that do not exist, so callers need not check first; each missing ordinary column
	 * raises blocking diagnostic 1016.
	 */
	protected void controllaCampiObbligatori(int r, int m, int ultima_colonna_obbligatoria)
	{
		String campoDaCercare;
		String riga = Util.formNum(3, r);
		String modello = Util.formNum(8, m);
		if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello))
		{
			for (int colonna = 1; colonna <= ultima_colonna_obbligatoria; ++colonna)
			{
				// controllo del campo NATURA CESSIONE
				if (colonna == MappingRigaCreditiImposta.NATURA_CESSIONE.getColonna())
				{
					this.controllaNaturaCessione(r, m);
				}
				else if (colonna == MappingRigaCreditiImposta.CODICE_FISCALE_SOGGETTO.getColonna())
				{
					this.controllaCodiceFiscale(r, m);
				}
				else
				{
					String codiceAltroCampo = getCodice(quadro, r, colonna, modello);
					boolean esisteCampo = doc.dich.esisteCampo(codiceAltroCampo);
					if (!esisteCampo)
					{
						// The code is built by hand: row 12, column 3, module 1 gives "RU" + "012"
						// + "00" + "3" + "00000001".
						campoDaCercare = "RU" + riga + "00" + colonna + modello;
						this.DIA(d.getInf().BLOCCANTE_NO_BP, "1016", campoDaCercare, "", "");
					}
				}
			}
		}
	}

	protected void controllaCodiceFiscale(int riga, int m)
	{
		int colonna = MappingRigaCreditiImposta.CODICE_FISCALE_SOGGETTO.getColonna();
		String modulo = Util.formNum(8, m);
		String codiceCampoCF = getCodice(quadro, riga, colonna, modulo);
		boolean esisteCF = doc.dich.esisteCampo(codiceCampoCF);
		if (!esisteCF)
		{
			this.DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceCampoCF, "", "");
		}
	}

	/**
	 * Builds the credit/year row from the credit code and reference year columns and runs its own
	 * liquidation.
	 */
	protected void controllaCreditoAnno(int r, int m, boolean presenza_annoFormazione)
	{
		Riga riga_credito_anno = this.getRigaCreditoAnno(r, m);
		riga_credito_anno.liquida();	
	}

	/**
	 * Linear scan with equals on each list entry; returns true at the first match and false for an
	 * empty list.
	 */
	protected boolean codice_compreso(String codice, String[] elenco_codici)
	{
		for (int i = 0; i < elenco_codici.length; i++)
		{
			if (elenco_codici[i].equals(codice))
			{
				return true;
			}
		}
		return false;
	}

	protected Riga getRigaCreditoAnno(int riga, int modulo)
	{
		return getRigaCreditoAnno(riga, modulo, null);
	}
	
	/**
	 * A null override, as passed by the two-argument form, is handed on unchanged together with
	 * the credit code and reference year columns.
	 */
	protected Riga getRigaCreditoAnno(int riga, int modulo, String overrideCodiceCredito)
	{
		int colonnaCredito = MappingRigaCreditiImposta.CODICE_CREDITO.getColonna();
		int colonnaAnno = MappingRigaCreditiImposta.ANNO_RIFERIMENTO.getColonna();
		return getRigaCreditoAnno(riga, modulo, overrideCodiceCredito, colonnaCredito, colonnaAnno);
	}
	
}
