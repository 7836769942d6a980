/*
 * Stores and finds ISA positions through JPA, converting between PosizioniBean and the Posizioni
 * entity with its three-part key. Document number 0 marks the precompiled position: a lookup with
 * no number returns it, and the search leaves it out. Searches build JPQL from the non-null filter
 * fields, and each result is copied into a new bean.
 */
package it.mef.talvalix.isa.a2019.dao.impl;

import it.mef.talvalix.isa.a2019.beans.PosizioniBean;
import it.mef.talvalix.isa.a2019.dao.client.DaoManager;
import it.mef.talvalix.isa.a2019.dao.client.PosizioniDao;
import it.mef.talvalix.isa.a2019.dao.jpa.entities.pos.Posizioni;
import it.mef.talvalix.isa.a2019.dao.jpa.entities.pos.PosizioniPK;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.TypedQuery;

/**
 * Posizioni salvate: una per contribuente, ISA e numero documento; il numero 0 e' la posizione
 * precompilata con i dati precalcolati.
 */
public class PosizioniDaoJPAImpl extends AbstractDaoJpaImpl<PosizioniPK, Posizioni> implements PosizioniDao {

	/**
	 * Document number kept for the precompiled position; getNextNumeroDocumento counts on from it,
	 * so the documents a user saves start at 1.
	 */
	private static final int PRECOMPILATA = 0;

	public PosizioniDaoJPAImpl(DaoManager daoManager) {
		super(daoManager);
	}

	public PosizioniBean findByChiave(PosizioniBean chiave) {
		// A null number means the precompiled one: a key with taxpayer, ISA and a null number
		// reads the row with number 0.
		int numero = chiave.getNumeroDocumento() == null ? PRECOMPILATA : chiave.getNumeroDocumento();
		return toBean(this.findById(new PosizioniPK(chiave.getCodiceFiscale(), chiave.getCodiceIsa(), numero)));
	}

	public PosizioniBean getPrecalcolo(PosizioniBean chiave) {
		// Ignores any document number in the key and always reads number 0.
		return toBean(this.findById(new PosizioniPK(chiave.getCodiceFiscale(), chiave.getCodiceIsa(), PRECOMPILATA)));
	}

	/**
	 * Le posizioni (non precompilate) che hanno i valori dati nel filtro per codice fiscale, ISA,
	 * anno e codice attivita'; un campo nullo non filtra.
	 */
	public List<PosizioniBean> searchPosizioni(PosizioniBean filtro) {
		// The precompiled position is always left out; after that, each non-null filter field adds
		// one AND clause.
		StringBuilder jpql = new StringBuilder("SELECT p FROM Posizioni p WHERE p.id.numeroDocumento <> :precompilata");
		if (filtro.getCodiceFiscale() != null) {
			jpql.append(" AND p.id.codiceFiscale = :codiceFiscale");
		}
		if (filtro.getCodiceIsa() != null) {
			jpql.append(" AND p.id.codiceIsa = :codiceIsa");
		}
		if (filtro.getAnnoRif() != null) {
			jpql.append(" AND p.annoRif = :annoRif");
		}
		if (filtro.getCodiceAttivita() != null) {
			jpql.append(" AND p.codiceAttivita = :codiceAttivita");
		}
		jpql.append(" ORDER BY p.id.codiceFiscale, p.id.codiceIsa, p.id.numeroDocumento");
		TypedQuery<Posizioni> query = entityManager.createQuery(jpql.toString(), Posizioni.class);
		query.setParameter("precompilata", PRECOMPILATA);
		// Parameters must be set under exactly the conditions used for the clauses above, or the
		// query fails on a missing or unknown parameter.
		if (filtro.getCodiceFiscale() != null) {
			query.setParameter("codiceFiscale", filtro.getCodiceFiscale());
		}
		if (filtro.getCodiceIsa() != null) {
			query.setParameter("codiceIsa", filtro.getCodiceIsa());
		}
		if (filtro.getAnnoRif() != null) {
			query.setParameter("annoRif", filtro.getAnnoRif());
		}
		if (filtro.getCodiceAttivita() != null) {
			query.setParameter("codiceAttivita", filtro.getCodiceAttivita());
		}
		return toBeans(query.getResultList());
	}

	public List<PosizioniBean> searchPrecompilate() {
		// Returns only the rows with number 0, at most one for each taxpayer and ISA, since the
		// number is part of the key.
		return toBeans(entityManager.createQuery("SELECT p FROM Posizioni p WHERE p.id.numeroDocumento = :precompilata", Posizioni.class)
				.setParameter("precompilata", PRECOMPILATA).getResultList());
	}

	public List<PosizioniBean> findAll() {
		return toBeans(entityManager.createQuery("SELECT p FROM Posizioni p", Posizioni.class).getResultList());
	}

	/** Il numero dopo il piu' alto gia' usato dal contribuente per l'ISA (1 per il primo). */
	public int getNextNumeroDocumento(PosizioniBean chiave) {
		// MAX covers every row of the pair, the precompiled 0 included, and is null when there are
		// none. Example: no rows gives 1, only row 0 gives 1, and rows 0, 1 and 3 give 4; gaps are
		// not reused.
		Integer massimo = entityManager.createQuery(
				"SELECT MAX(p.id.numeroDocumento) FROM Posizioni p WHERE p.id.codiceFiscale = :codiceFiscale AND p.id.codiceIsa = :codiceIsa",
				Integer.class).setParameter("codiceFiscale", chiave.getCodiceFiscale()).setParameter("codiceIsa", chiave.getCodiceIsa())
				.getSingleResult();
		return massimo == null ? 1 : massimo + 1;
	}

	public void save(PosizioniBean posizione) {
		// The bean must carry a document number, because toEntity unboxes it into the int key.
		this.persist(toEntity(posizione));
	}

	public void deletePosizione(PosizioniBean posizione) {
		// Finds by the full key first, so deleting a position that does not exist does nothing;
		// the number is unboxed here as well and must be set.
		Posizioni trovata = entityManager.find(Posizioni.class,
				new PosizioniPK(posizione.getCodiceFiscale(), posizione.getCodiceIsa(), posizione.getNumeroDocumento()));
		if (trovata != null) {
			this.remove(trovata);
		}
	}

	/**
	 * Keeps the query order; an empty result gives an empty list, never null.
	 */
	private static List<PosizioniBean> toBeans(List<Posizioni> lista) {
		List<PosizioniBean> out = new ArrayList<PosizioniBean>();
		for (Posizioni p : lista) {
			out.add(toBean(p));
		}
		return out;
	}

	/**
	 * Copies the key parts and every column into a new bean; null in gives null out.
	 */
	private static PosizioniBean toBean(Posizioni in) {
		if (in == null) {
			return null;
		}
		PosizioniBean out = new PosizioniBean();
		out.setCodiceFiscale(in.getId().getCodiceFiscale());
		out.setCodiceIsa(in.getId().getCodiceIsa());
		out.setNumeroDocumento(in.getId().getNumeroDocumento());
		out.setAnnoRif(in.getAnnoRif());
		out.setTipoReddito(in.getTipoReddito());
		out.setCodiceAttivita(in.getCodiceAttivita());
		out.setProgressivo(in.getProgressivo());
		out.setPosizId(in.getPosizId());
		out.setJsonPosizione(in.getJsonPosizione());
		out.setJsonPrecalcolo(in.getJsonPrecalcolo());
		out.setDataModifica(in.getDataModifica());
		return out;
	}

	/**
	 * Mirrors toBean, copying the same fields back; the byte arrays and the date are handed on as
	 * they are, with no copy made here.
	 */
	private static Posizioni toEntity(PosizioniBean in) {
		Posizioni out = new Posizioni();
		out.setId(new PosizioniPK(in.getCodiceFiscale(), in.getCodiceIsa(), in.getNumeroDocumento()));
		out.setAnnoRif(in.getAnnoRif());
		out.setTipoReddito(in.getTipoReddito());
		out.setCodiceAttivita(in.getCodiceAttivita());
		out.setProgressivo(in.getProgressivo());
		out.setPosizId(in.getPosizId());
		out.setJsonPosizione(in.getJsonPosizione());
		out.setJsonPrecalcolo(in.getJsonPrecalcolo());
		out.setDataModifica(in.getDataModifica());
		return out;
	}
}
