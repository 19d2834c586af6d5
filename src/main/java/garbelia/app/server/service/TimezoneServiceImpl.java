/*
 * Serves Timezone records over HTTP under /Timezone: list all, save, update, delete, look up by
 * key, and search by field values. Each handler calls the repository once and reports through a
 * ResponseBean holding success and message entries, plus data where there is something to return.
 * A request that carries an isArray header is routed to the list overloads of save and update.
 * Search combines the posted field map with a fixed query name and a type map from
 * getFieldMetaData. Most handlers turn TransactionException into SpartanTransactionException;
 * findAll and search let exceptions pass through.
 */
package garbelia.app.server.service;

import com.athena.annotation.Complexity;
import com.athena.annotation.SourceCodeAuthorClass;
import com.athena.framework.server.bean.FindByBean;
import com.athena.framework.server.bean.ResponseBean;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;
import com.athena.framework.server.exception.repository.SpartanTransactionException;
import com.athena.framework.server.helper.RuntimeLogInfoHelper;
import com.spartan.sprinkler.core.Sprinkler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import garbelia.app.server.repository.TimezoneRepository;
import garbelia.app.shared.location.Timezone;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.transaction.TransactionException;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * A class-based proxy over request scope means each HTTP request works with a fresh controller
 * instance.
 */
@RestController
@Scope(value = "request", proxyMode = ScopedProxyMode.TARGET_CLASS)
@SourceCodeAuthorClass(createdBy = "john.doe", updatedBy = "", versionNumber = "1", comments = "Service for Timezone Master table Entity", complexity = Complexity.LOW)
@RequestMapping(value = "/Timezone")
public class TimezoneServiceImpl extends TimezoneService {

@Autowired
	private RuntimeLogInfoHelper runtimeLogInfoHelper;
	
    @Autowired
    private Sprinkler sprinkler;
	
    /**
     * Repository parameterised on Timezone; it backs every handler, including search.
     */
    @Autowired
    private TimezoneRepository<Timezone> timezonerepo;

  	
    
  	@Override
	@RequestMapping(value = "/findAll", consumes = "application/json", method = RequestMethod.GET)
	public HttpEntity<ResponseBean> findAll() throws SpartanPersistenceException, Exception {
        
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		
		// Outside any try block, a TransactionException from this call propagates as thrown rather
		// than being wrapped.
		List<Timezone> lsttimezone = timezonerepo.findAll();
		
		responseBean.add("success", true);
		responseBean.add("message", "Successfully retrived ");
		responseBean.add("data", lsttimezone);
		
		
		
		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
		
	}

  	
	/**
	 * Responds CREATED with the new record's primary key as text. The key is read only after save,
	 * and a null key at that point makes toString throw NullPointerException.
	 */
	@Override
	@RequestMapping(method = RequestMethod.POST, consumes = "application/json")
	public HttpEntity<ResponseBean> save(@RequestBody Timezone entity) throws SpartanPersistenceException, Exception {

		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.CREATED;
		try {
    		timezonerepo.save(entity);
    		
    		responseBean.add("success", true);
    		responseBean.add("message", "Successfully Created");
    		responseBean.add("data", entity._getPrimarykey().toString());
    		httpStatus = HttpStatus.CREATED;
    		
		} catch (TransactionException e) {
			// The wrapper gets e.getCause(), not e itself, so the transaction exception's own
			// message does not travel with it.
			throw new SpartanTransactionException("can not save", e.getCause());
		}
		
		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	
	/**
	 * Chosen over the single-entity save by the presence of the isArray header. The header text
	 * must still convert to a boolean for the call to bind.
	 */
	@Override
	@RequestMapping(method = RequestMethod.POST, consumes = "application/json", headers = "isArray")
	public HttpEntity<ResponseBean> save(@RequestBody List<Timezone> entity, @RequestHeader(value="isArray") boolean isArray) throws SpartanPersistenceException, Exception {

		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.CREATED;
		try {
    		timezonerepo.save(entity);
    		
    		responseBean.add("success", true);
    		responseBean.add("message", "Successfully Created");
    		// The list save returns CREATED without a data entry.
    		httpStatus = HttpStatus.CREATED;
    		
		} catch (TransactionException e) {
			throw new SpartanTransactionException("can not save", e.getCause());
		}
		
		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	
	/**
	 * Deletes by the id taken from the path, /Timezone/{cid}.
	 */
	@Override
	@RequestMapping(value = "/{cid}",method = RequestMethod.DELETE, consumes = "application/json")
	public HttpEntity<ResponseBean> delete(@PathVariable("cid") String id) throws SpartanPersistenceException, Exception {

		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		try {
			timezonerepo.delete(id);
			// Reached only when delete returns normally; the client gets NO_CONTENT with an empty
			// ResponseBean.
			httpStatus = HttpStatus.NO_CONTENT;
		} catch (TransactionException e) {
			throw new SpartanTransactionException("can not delete", e.getCause());
		}
		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	
	/**
	 * Status stays OK. The primary key placed in data is taken after update, so it must be set by
	 * then.
	 */
	@Override
	@RequestMapping(method = RequestMethod.PUT, consumes = "application/json")
	public HttpEntity<ResponseBean> update(@RequestBody Timezone entity) throws SpartanPersistenceException, Exception {

		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		try {
			timezonerepo.update(entity);
			
				responseBean.add("success", true);
	    		responseBean.add("message", "Successfully updated ");
	    		responseBean.add("data", entity._getPrimarykey().toString());
	    		
	    		
			
		} catch (TransactionException e) {
			throw new SpartanTransactionException("can not update", e.getCause());
		}
		
		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	
	/**
	 * List update, picked by the isArray header; it responds OK with no data entry.
	 */
	@Override
	@RequestMapping(method = RequestMethod.PUT, consumes = "application/json", headers = "isArray")
	public HttpEntity<ResponseBean> update(@RequestBody List<Timezone> entity, @RequestHeader(value="isArray") boolean isArray) throws SpartanPersistenceException, Exception {

		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		try {
			timezonerepo.update(entity);
			
				responseBean.add("success", true);
	    		responseBean.add("message", "Successfully updated entities");
	    		httpStatus = HttpStatus.OK;
			
		} catch (TransactionException e) {
			throw new SpartanTransactionException("can not update", e.getCause());
		}
		
		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	
	/**
	 * The JSON body becomes a map of field names to values. That map goes to the repository with
	 * the query name "Timezone.DefaultFinders" and the type map from getFieldMetaData, and the
	 * resulting list becomes the data entry. There is no try block, so repository exceptions
	 * propagate unchanged.
	 */
	@Override
	@RequestMapping(value="/search", method = RequestMethod.POST, consumes = "application/json")
	public HttpEntity<ResponseBean> search(@RequestBody Map<String,Object> fieldData) throws SpartanPersistenceException, Exception {

		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		
		List<Object> lsttimezone = timezonerepo.search("Timezone.DefaultFinders", fieldData, getFieldMetaData());
		
		responseBean.add("success", true);
		responseBean.add("message", "Successfully retrived ");
		responseBean.add("data", lsttimezone);
		
		
		 
		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	
	/**
	 * Builds a new map on each call with the single entry utcdifference to "integer"; other
	 * searchable fields have no entry. Changes a caller makes to the returned map do not carry
	 * over to later searches.
	 */
	private Map<String,String> getFieldMetaData(){
        Map<String, String> fieldMetaData = new HashMap<String,String>();
       
               fieldMetaData.put("utcdifference","integer");
       
        return fieldMetaData;
    }
	
	/**
	 * Looks up one Timezone by the FindByBean key, cast to String. A key of another type throws
	 * ClassCastException, which escapes the TransactionException catch.
	 */
	@Override
	@RequestMapping(value = "/findById", method = RequestMethod.POST)
	public HttpEntity<ResponseBean> findById(@RequestBody FindByBean findByBean) throws SpartanPersistenceException, Exception {

		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		
		
		try {
		
		Timezone timezone =  timezonerepo.findById((String) findByBean.getFindKey());
			
		
		responseBean.add("success", true);
		responseBean.add("message", "Successfully retrived ");
		// Whatever findById returned is stored as data, and success is reported as true.
		responseBean.add("data", timezone);
		
		}catch (TransactionException e) {
			throw new SpartanTransactionException("can not find ID", e.getCause());
		}
	
		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
		
	}
}
