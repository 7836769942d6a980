/*
 * Carries income-return figures for the ISA side as long amounts plus three boolean regime flags,
 * each held in its own field and exposed through a getter and setter pair with no computation or
 * validation. A producer fills the area through the setters and a consumer reads it through the
 * getters, several of which implement ColloquioRedditi. Until a setter runs, amounts read as 0 and
 * flags as false. Every method below the section marker holds no field and throws
 * UnsupportedOperationException on each call, so a consumer may only use the getters backed by
 * fields.
 */
package zallavo.IDTE.isa2019.telem.dich;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.ColloquioRedditi;

import java.util.Vector;

/**
 * Area di colloquio per lo scambio di informazioni tra
 * SCO_Titolo2_Redditi e SISD_Isa
 */
public class AreaColloquioRedditiPerIsa implements ColloquioRedditi {

	/**
	 * All amounts are whole-number longs with no unit conversion; any value, negative or zero
	 * included, is stored unchanged by its setter.
	 */
	private long ricaviAggi_unico;
	private long ricaviDich_unico;
	private long adeguamento_unico;
	private long reddito_unico;
	private long esistenze_unico;
	private long esistenzeUA_unico;
	private long rimanenze_unico;
	private long rimanenzeUA_unico;
	private long compensi_unico;
	private long compensiAdeg_unico;
	private long reddito_unico_prof;

	/**
	 * Costs and expenses are separate fields; nothing here derives one from the other or from the
	 * revenue amounts.
	 */
	private long costi_unico;
	private long spese_unico;

	private long compensiTerzi_unico;
	private long altreSpese_unico;

	/**
	 * The two super-depreciation amounts are independent: setting one never changes the other.
	 */
	private long superAmmor_unico_impr;
	private long superAmmor_unico_auton;

	/**
	 * Each flag's comment gives the meaning of false; true is the opposite regime.
	 */
	private boolean cassaCompetenza;  // false = <cassa>
	private boolean competenzaCassa;  // false = <competenza>
	/**
	 * Kept apart from competenzaCassa so the regime for the esistenze amount can differ from the
	 * general one; no setter updates both.
	 */
	private boolean competenzaCassa_esistenze_unico;  // false = <competenza>

	// Long
	public long getRicaviAggi_unico() {
		return ricaviAggi_unico;
	}
	public void setRicaviAggi_unico(long val) {
		this.ricaviAggi_unico = val;
	}
	
	public long getRicaviDich_unico() {
		return ricaviDich_unico;
	}
	public void setRicaviDich_unico(long val) {
		this.ricaviDich_unico = val;
	}

	/**
	 * The adjustment is stored apart from the declared revenues; no getter adds it to
	 * ricaviDich_unico.
	 */
	public long getAdeguamento_unico() {
		return adeguamento_unico;
	}
	public void setAdeguamento_unico(long val) {
		this.adeguamento_unico = val;
	}

	public long getReddito_unico() {
		return reddito_unico;
	}
	public void setReddito_unico(long val) {
		this.reddito_unico = val;
	}


	/**
	 * Part of ColloquioRedditi; returns whatever was last set, or 0 if the setter was never
	 * called.
	 */
	@Override
	public long getEsistenze_unico() {
		return esistenze_unico;
	}
	public void setEsistenze_unico(long val) {
		this.esistenze_unico = val;
	}

	@Override
	public long getEsistenzeUA_unico() {
		return esistenzeUA_unico;
	}
	public void setEsistenzeUA_unico(long val) {
		this.esistenzeUA_unico = val;
	}

	public long getRimanenze_unico() {
		return rimanenze_unico;
	}
	public void setRimanenze_unico(long val) {
		this.rimanenze_unico = val;
	}

	public long getRimanenzeUA_unico() {
		return rimanenzeUA_unico;
	}
	public void setRimanenzeUA_unico(long val) {
		this.rimanenzeUA_unico = val;
	}


	public long getCompensi_unico() {
		return compensi_unico;
	}
	public void setCompensi_unico(long val) {
		this.compensi_unico = val;
	}

	/**
	 * The adjusted compensi value is its own field and is not computed from compensi_unico.
	 */
	public long getCompensiAdeg_unico() {
		return compensiAdeg_unico;
	}
	public void setCompensiAdeg_unico(long val) {
		this.compensiAdeg_unico = val;
	}

	public long getReddito_unico_prof() {
		return reddito_unico_prof;
	}
	public void setReddito_unico_prof(long val) {
		this.reddito_unico_prof = val;
	}


	public long getCosti_unico() {
		return costi_unico;
	}
	public void setCosti_unico(long val) {
		this.costi_unico = val;
	}


	public long getSpese_unico() {
		return spese_unico;
	}
	public void setSpese_unico(long val) {
		this.spese_unico = val;
	}


	public long getCompensiTerzi_unico() {
		return compensiTerzi_unico;
	}
	public void setCompensiTerzi_unico(long val) {
		this.compensiTerzi_unico = val;
	}

	public long getAltreSpese_unico() {
		return altreSpese_unico;
	}
	public void setAltreSpese_unico(long val) {
		this.altreSpese_unico = val;
	}

	public long getSuperAmmor_unico_impr() {
		return superAmmor_unico_impr;
	}
	public void setSuperAmmor_unico_impr(long val) {
		this.superAmmor_unico_impr = val;
	}

	public long getSuperAmmor_unico_auton() {
		return superAmmor_unico_auton;
	}
	public void setSuperAmmor_unico_auton(long val) {
		this.superAmmor_unico_auton = val;
	}


	@Override
	public boolean getCassaCompetenza() {
		return cassaCompetenza;
	}
	/**
	 * Only the most recent call counts, and the three flag setters are independent of each other.
	 */
	public void setCassaCompetenza(boolean val) {
		this.cassaCompetenza = val;
	}

	@Override
	public boolean getCompetenzaCassa() {
		return competenzaCassa;
	}
	public void setCompetenzaCassa(boolean val) {
		this.competenzaCassa = val;
	}

	@Override
	public boolean getCompetenzaCassa_esistenze_unico() {
		return competenzaCassa_esistenze_unico;
	}
	public void setCompetenzaCassa_esistenze_unico(boolean val) {
		this.competenzaCassa_esistenze_unico = val;
	}


	//------------- Campi non applicabili a 2019 --------------------------

	
	public String getCodAtt_F() {
		 // Throws on every call; no field backs the F and G codes, so there is nothing to return.
		 throw new UnsupportedOperationException();
	}


	public String getCodAtt_G() {
		 throw new UnsupportedOperationException();
	}


	@Override
	public int getFlag_Forfetario() {
		 throw new UnsupportedOperationException();
	}


	@Override
	public int getModello_F() {
		 throw new UnsupportedOperationException();
	}


	@Override
	public int getModello_G() {
		 throw new UnsupportedOperationException();
	}


	/**
	 * Throws before any record is returned, so code that loops over getRecords, such as the quadro
	 * checks, needs a ColloquioRedditi implementation that holds records.
	 */
	@Override
	public Vector<String> getRecords() {
		 throw new UnsupportedOperationException();
	}


	@Override
	public int getRegime_F() {
		 throw new UnsupportedOperationException();
	}


	@Override
	public int getRegime_G() {
		 throw new UnsupportedOperationException();
	}


	/**
	 * Throws rather than returning false, so a caller cannot treat an unset confirmation flag as a
	 * default.
	 */
	@Override
	public boolean isFlag_ConfermaErrori() {
		 throw new UnsupportedOperationException();
	}


	@Override
	public int getFlag_Esclusione_F() {
		 throw new UnsupportedOperationException();
	}


	public int getFlag_Esclusione_G() {
		 throw new UnsupportedOperationException();
	}


	/**
	 * No Trace is held here, so callers that need one must get it from another ColloquioRedditi
	 * implementation.
	 */
	@Override
	public Trace getDiagnostico() {
		 throw new UnsupportedOperationException();
	}

	// The self-employment details of the 2020 area, which the 2019 ISA area does not hold.
	@Override
	public long getAltre_spese_docum() {
		 throw new UnsupportedOperationException();
	}
	@Override
	public long getAltre_spese_docum_imu() {
		 throw new UnsupportedOperationException();
	}
	@Override
	public long getAltre_spese_docum_irap() {
		 throw new UnsupportedOperationException();
	}
	@Override
	public long getAltre_spese_docum_irap_dip() {
		 throw new UnsupportedOperationException();
	}
	@Override
	public long getAltri_prov_lordi() {
		 throw new UnsupportedOperationException();
	}
	@Override
	public long getAmmort_spese_beni_non_sup() {
		 throw new UnsupportedOperationException();
	}
	@Override
	public long getAmmort_spese_beni_non_sup_commi() {
		 throw new UnsupportedOperationException();
	}
	@Override
	public long getCanoni_loc_fin_mobili() {
		 throw new UnsupportedOperationException();
	}
	@Override
	public long getCanoni_loc_fin_mobili_commi() {
		 throw new UnsupportedOperationException();
	}
	@Override
	public long getCanoni_loc_non_fin() {
		 throw new UnsupportedOperationException();
	}
	@Override
	public long getConsumi() {
		 throw new UnsupportedOperationException();
	}
	@Override
	public long getInteressi_passivi() {
		 throw new UnsupportedOperationException();
	}
	@Override
	public long getMinusval_pratrimoniali() {
		 throw new UnsupportedOperationException();
	}
	@Override
	public long getPlusvalenze_patr() {
		 throw new UnsupportedOperationException();
	}
	@Override
	public long getSpese_alberghi_deduc() {
		 throw new UnsupportedOperationException();
	}
	@Override
	public long getSpese_immobili() {
		 throw new UnsupportedOperationException();
	}
	@Override
	public long getSpese_master_form_deduc() {
		 throw new UnsupportedOperationException();
	}
	@Override
	public long getSpese_rappr_deduc() {
		 throw new UnsupportedOperationException();
	}
	/**
	 * The totals throw as well; they are not summed from the stored amounts.
	 */
	@Override
	public long getTotale_comp() {
		 throw new UnsupportedOperationException();
	}
	@Override
	public long getTotale_spese() {
		 throw new UnsupportedOperationException();
	}
}
