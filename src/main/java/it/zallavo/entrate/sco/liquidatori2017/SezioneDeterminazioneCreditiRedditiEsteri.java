/*
 * Fills or checks a section of foreign-income credit rows against board XR, reading only model
 * 00000001 of XR. liquidaComponente runs inserisci in assisted mode or when the constructor flag
 * is set, and runs controlla otherwise. Both derive column 003 as XR column 003 minus column 004
 * floored at zero, and column 004 as the smaller of columns 002 and 003. controlla checks the
 * correspondence in both directions. preliquidaComponente removes each row of the section's range.
 */
package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneDeterminazioneCreditiRedditiEsteri extends Sezione
{
	/**
	 * Set only by the constructor; when true, XR rows are copied in even outside assisted mode.
	 */
	boolean calcoloAccontoRideterminato = false;

	private void controlla()
	{
		String quadroCrediti = "XR";
		/* controllo coerenza colonna 1 con quadro XR */
		if( D( quadroCrediti+"001"+"001"+"00000001") != 0)
		{
			// Runs only when XR row 1 has a nonzero column 001. Each XR row with a nonzero column
			// 001 is matched against section rows of every model that hold the same value.
			for( int i=1 ; i<=99 ; i++ )
			{
				String riga = Util.formNum( 3 , i );
				boolean flag = false;
				if( D( quadroCrediti+riga+"001"+"00000001") != 0)
				{
					for(int indmod=1; indmod<=getNumMaxMod();indmod++)
					{
						String modello = Util.formNum( 8, indmod );
						for(int r = primaRiga; r <= ultimaRiga; r++)
						{
							if(D(quadroCrediti+riga+"001"+"00000001") != 0 && D(quadroCrediti+riga+"001"+"00000001") == D(quadro+Util.formNum(3,r)+"001"+modello))
							{
								// flag is reset for each XR row, so a second matching section row
								// raises 1373 and is still checked below.
								if(flag == true)
									DIA(d.getInf().CONFERMA,"1373",quadro+Util.formNum(3,r)+"001"+modello , S( quadro+Util.formNum(3,r)+"001"+modello ) , "");
								flag = true;
								double col2 = D(quadroCrediti+riga+"002"+"00000001");
								if(D(quadro+Util.formNum(3,r)+"002"+modello) != col2)
								{
									DIA(d.getInf().CONFERMA,"1018",quadro+Util.formNum(3,r)+"002"+modello, S( quadro+Util.formNum(3,r)+"002"+modello ), col2);
								}
								// E.g. XR columns 003 = 500 and 004 = 700 give 0, not -200.
								double col3 = D(quadroCrediti+riga+"003"+"00000001") - D(quadroCrediti+riga+"004"+"00000001");
								if(col3 < 0)
									col3 = 0;
								if(D(quadro+Util.formNum(3,r)+"003"+modello) != col3)
								{
									DIA(d.getInf().CONFERMA,"1018",quadro+Util.formNum(3,r)+"003"+modello, S( quadro+Util.formNum(3,r)+"003"+modello ), col3);
								}
								// With columns 002 = 300 and 003 = 200, a column 004 of 250 is
								// blocking, while 150 only asks for confirmation.
								double col4 = Math.min(D(quadro+Util.formNum(3,r)+"002"+modello),D(quadro+Util.formNum(3,r)+"003"+modello));
								if(D(quadro+Util.formNum(3,r)+"004"+modello) > col4)
								{
									DIA(d.getInf().BLOCCANTE_NO_BP,"1018",quadro+Util.formNum(3,r)+"004"+modello, S( quadro+Util.formNum(3,r)+"004"+modello ), col4);
								}
								else if(D(quadro+Util.formNum(3,r)+"004"+modello) != col4)
								{
									DIA(d.getInf().CONFERMA,"1018",quadro+Util.formNum(3,r)+"004"+modello, S( quadro+Util.formNum(3,r)+"004"+modello ), col4);
								}
							}
						}
					}
					// An XR row matched by no section row is reported on column 001 of the first
					// section row in model 1.
					if( flag == false )
						DIA(d.getInf().CONFERMA,"1638", quadro+Util.formNum(3,primaRiga)+"001"+"00000001", S(quadroCrediti+riga+"001"+"00000001"));
				}
			}
		}
		for(int indmod=1; indmod<=getNumMaxMod();indmod++)
		{
			String modello = Util.formNum( 8, indmod );
			for(int r = primaRiga; r <= ultimaRiga; r++)
			{
				boolean flag = false;
				if(D(quadro+Util.formNum(3,r)+"001"+modello) != 0)
				{
					if(D(quadro+Util.formNum(3,r)+"001"+modello) > d.getInf().getAnnoRiferimento())
					{
						DIA(16, "1012", quadro+Util.formNum(3,r)+"001"+modello, S( quadro+Util.formNum(3,r)+"001"+modello ),"");
					}
					// Each nonzero section column 001 must not exceed the reference year and must
					// equal column 001 of some XR row; the search stops at the first match.
					for(int i = 1 ; (i <= 99) && (flag == false) ; i++)
					{
						String riga = Util.formNum( 3 , i );
						if(D(quadro+Util.formNum(3,r)+"001"+modello) == D(quadroCrediti+riga+"001"+"00000001"))
							flag = true;
					}
					if(flag==false)
						DIA(d.getInf().CONFERMA,"1373", quadro+Util.formNum(3,r)+"001"+modello, S( quadro+Util.formNum(3,r)+"001"+modello ) , "");
				}
				else if( doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3,r), modello) )
				{
					// A row that exists but has a zero or missing column 001 is blocking.
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro+Util.formNum(3,r)+"001"+modello, "","");
				}
			}
		}
	}

	@Override
	protected void liquidaComponente()
	/* In modalita' assistita o nel ricalcolo dell'acconto riporta le righe del quadro XR, altrimenti le controlla */
	{
			if( d.getInf().ASSISTENZA || calcoloAccontoRideterminato )
				inserisci();
			else
				controlla();
	}


	/* Riporta le righe del quadro XR nella sezione */
	protected void inserisci()
	{
		double comodo = 0;
		boolean pieno = true;
		int indriga_sezione  = primaRiga;
		int indmod_sezione = 1;
		// Copying stops at the first absent XR row, so rows after a gap are never copied.
		for(int indriga=1; indriga<=99 && pieno; indriga++)
		{
			String riga = Util.formNum(3,indriga);
			if(doc.dich.esisteQuadroRiga("XR", riga))
			{
				// Destination rows wrap to primaRiga of the next model after ultimaRiga, e.g. with
				// rows 1 to 3, XR rows 1 to 4 land in rows 1–3 of model 1 and row 1 of model 2.
				inserisciCampo(quadro+Util.formNum(3,indriga_sezione)+"001"+Util.formNum(8,indmod_sezione), D("XR"+riga+"001"+"00000001"));
				inserisciCampo(quadro+Util.formNum(3,indriga_sezione)+"002"+Util.formNum(8,indmod_sezione), D("XR"+riga+"002"+"00000001"));
				comodo = D("XR"+riga+"003"+"00000001") - D("XR"+riga+"004"+"00000001");
				if(comodo < 0)
					comodo = 0;
				// Column 004 reads back columns 002 and 003 that were just inserted, so those must
				// be written first.
				inserisciCampo(quadro+Util.formNum(3,indriga_sezione)+"003"+Util.formNum(8,indmod_sezione), comodo);
				// colonna 004: minimo tra colonna 002 e colonna 003
				inserisciCampo(quadro+Util.formNum(3,indriga_sezione)+"004"+Util.formNum(8,indmod_sezione), Math.min(D( quadro+Util.formNum(3,indriga_sezione)+"002" + Util.formNum(8,indmod_sezione)),D( quadro+Util.formNum(3,indriga_sezione)+"003" + Util.formNum(8,indmod_sezione))));
				indriga_sezione++;
				if(indriga_sezione>ultimaRiga)
				{
					indmod_sezione ++;
					indriga_sezione = primaRiga;
				}
			}
			else
			{
				pieno = false;
			}
		}
	}

	@Override
	protected void preliquidaComponente()
	{
		for(int r = primaRiga; r <= ultimaRiga; r++)
		{
			doc.dich.eliminaQuadroRiga(quadro + Util.formNum( 3, r ) );
		}
	}

	public SezioneDeterminazioneCreditiRedditiEsteri(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga)
	{
		this(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, false );
	}

	public SezioneDeterminazioneCreditiRedditiEsteri(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, boolean calcoloAccontoRideterminato )
	{
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.calcoloAccontoRideterminato = calcoloAccontoRideterminato;
	}
}
