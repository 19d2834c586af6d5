/*
 * Exposes Login records over HTTP under /Login: each handler passes its request data to the
 * injected repository and wraps the outcome in a ResponseBean inside a ResponseEntity. Replies
 * carry a "success" flag and a "message", and most add the result under "data"; delete adds none
 * of these. The write handlers and the three finder lookups rethrow Spring's TransactionException
 * as SpartanTransactionException, keeping only its cause, while findAll, search and the two
 * mapped-user lists let every exception through unchanged. For POST and PUT, an isArray request
 * header decides whether the body is read as one record or as a JSON array.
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

import garbelia.app.server.repository.LoginRepository;
import garbelia.app.shared.authentication.Login;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.transaction.TransactionException;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * Request scope with a class-based proxy gives each HTTP request its own instance, while the proxy
 * lets this bean be injected where a longer-lived bean is expected.
 */
@RestController
@Scope(value = "request", proxyMode = ScopedProxyMode.TARGET_CLASS)
@SourceCodeAuthorClass(createdBy = "john.doe", updatedBy = "", versionNumber = "1",
comments="Service for Login Transaction table", complexity = Complexity.MEDIUM)
@RequestMapping(value = "/Login")
public class LoginServiceImpl extends LoginService{
	
	@Autowired
	private RuntimeLogInfoHelper runtimeLogInfoHelper;
	
	@Autowired
	private Sprinkler sprinkler;
	
	/**
	 * Every endpoint in this class delegates to this one repository.
	 */
	@Autowired
	private LoginRepository<Login> loginrepo;
	
	/**
	 * GET /Login/findAll returns all records under "data" with status 200, and it still requires a
	 * JSON Content-Type even though no body is read.
	 */
	@Override
	@RequestMapping(value = "/findAll", consumes = MediaType.APPLICATION_JSON_VALUE, method = { RequestMethod.GET })
	public HttpEntity<ResponseBean> findAll() throws SpartanPersistenceException,Exception{
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		List<Login> lstlogin = loginrepo.findAll();
		responseBean.add("success", true);
		responseBean.add("message","Successfully retrived ");
		responseBean.add("data", lstlogin);
	return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	
	/**
	 * Serves POST /Login only when no isArray header is sent, because the sibling mapping that
	 * names that header is more specific and wins whenever the header is present.
	 */
	@Override
	@RequestMapping(consumes = MediaType.APPLICATION_JSON_VALUE, method = { RequestMethod.POST })
	public HttpEntity<ResponseBean> save(@RequestBody Login entity) throws SpartanPersistenceException,Exception{
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.CREATED;
		try{
			loginrepo.save(entity);
			responseBean.add("success", true);
			responseBean.add("message","Successfully Created");
			// The key is read after save returns, so the reply holds it as it stands after saving;
			// an exception thrown here is not a TransactionException and reaches the caller
			// unwrapped.
			responseBean.add("data", entity._getPrimarykey().toString());
			httpStatus = HttpStatus.CREATED;
		}catch(TransactionException e){
			// The TransactionException itself is dropped; only its cause travels on, under the
			// fixed "can not save" message.
			throw new SpartanTransactionException("can not save",e.getCause());
		}
	return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	    
	/**
	 * Chosen whenever an isArray header is present, whatever its value, though the value must
	 * still bind to a boolean; the whole list goes to the repository in one call, and the reply
	 * has no "data" entry.
	 */
	@Override
	@RequestMapping(consumes = MediaType.APPLICATION_JSON_VALUE, headers = {"isArray"}, method = { RequestMethod.POST })
	public HttpEntity<ResponseBean> save(@RequestBody List<Login> entity, @RequestHeader("isArray") boolean isArray) throws SpartanPersistenceException,Exception{
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.CREATED;
		try{
			loginrepo.save(entity);
			responseBean.add("success", true);
			responseBean.add("message","Successfully Created");
			httpStatus = HttpStatus.CREATED;
		}catch(TransactionException e){
			throw new SpartanTransactionException("can not save",e.getCause());
		}
	return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	    
	/**
	 * The {cid} path segment is passed on as the id; a normal return always has status 204 with a
	 * ResponseBean that received no entries, since the OK set at the start is replaced after the
	 * delete.
	 */
	@Override
	@RequestMapping(value = "/{cid}", consumes = MediaType.APPLICATION_JSON_VALUE, method = { RequestMethod.DELETE })
	public HttpEntity<ResponseBean> delete(@PathVariable("cid") String id) throws SpartanPersistenceException,Exception{
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		try{
			loginrepo.delete(id);
			httpStatus = HttpStatus.NO_CONTENT;
		}catch(TransactionException e){
			throw new SpartanTransactionException("can not delete",e.getCause());
		}
	return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	    
	/**
	 * PUT /Login for one record answers 200 and echoes the record's key as a string under "data".
	 */
	@Override
	@RequestMapping(consumes = MediaType.APPLICATION_JSON_VALUE, method = { RequestMethod.PUT })
	public HttpEntity<ResponseBean> update(@RequestBody Login entity) throws SpartanPersistenceException,Exception{
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		try{
			loginrepo.update(entity);
			responseBean.add("success", true);
			responseBean.add("message","Successfully updated ");
			// A record without a key is refused by the repository before anything is stored.
			responseBean.add("data", entity._getPrimarykey().toString());
		}catch(TransactionException e){
			throw new SpartanTransactionException("can not update",e.getCause());
		}
	return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	    
	/**
	 * Any isArray header routes a PUT here, and the list is updated in one repository call with no
	 * "data" entry in the reply.
	 */
	@Override
	@RequestMapping(consumes = MediaType.APPLICATION_JSON_VALUE, headers = {"isArray"}, method = { RequestMethod.PUT })
	public HttpEntity<ResponseBean> update(@RequestBody List<Login> entity, @RequestHeader("isArray") boolean isArray) throws SpartanPersistenceException,Exception{
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		try{
			loginrepo.update(entity);
			responseBean.add("success", true);
			responseBean.add("message","Successfully updated entities");
			httpStatus = HttpStatus.OK;
		}catch(TransactionException e){
			throw new SpartanTransactionException("can not update",e.getCause());
		}
	return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	    
	/**
	 * Sends the repository a named finder, the client's field-to-value map as received, and the
	 * field type map below; the matches come back as plain objects and are returned unchanged.
	 */
	@Override
	@RequestMapping(value = "/search", consumes = MediaType.APPLICATION_JSON_VALUE, method = { RequestMethod.POST })
	public HttpEntity<ResponseBean> search(@RequestBody Map<String, Object> fieldData) throws SpartanPersistenceException,Exception{
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		List<Object> lstlogin = loginrepo.search("Login.DefaultFinders",fieldData,getFieldMetaData());
		responseBean.add("success", true);
		responseBean.add("message","Successfully retrived ");
		responseBean.add("data", lstlogin);
		
	return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	/**
	 * Builds a new map on each call with one entry, serverAuthImage mapped to the type name
	 * String, which search pairs with the client's field data.
	 */
	private Map<String,String> getFieldMetaData(){
		Map<String,String> fieldMetaData = new HashMap<String,String>();
		fieldMetaData.put("serverAuthImage","String");
		return fieldMetaData;
	}
	
	/**
	 * Sets no consumes condition, unlike the CRUD mappings. The find key is cast to String, so a
	 * key that deserializes as another type throws ClassCastException, which escapes unwrapped; a
	 * null key passes the cast and reaches the repository as null.
	 */
	@Override
	@RequestMapping(value = "/findByUserId", method = { RequestMethod.POST })
	public HttpEntity<ResponseBean> findByUserId(@RequestBody FindByBean findByBean) throws SpartanPersistenceException,Exception{
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		try{
			List<Login> lstlogin = loginrepo.findByUserId((String)findByBean.getFindKey());
			responseBean.add("success", true);
			responseBean.add("message","Successfully retrived ");
			responseBean.add("data", lstlogin);
		}catch(TransactionException e){
			throw new SpartanTransactionException("can not find ID",e.getCause());
		}
	return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	    
	/**
	 * Same flow as findByUserId; a wrapped failure carries the same "can not find ID" message, so
	 * the message alone does not tell the finders apart.
	 */
	@Override
	@RequestMapping(value = "/findByContactId", method = { RequestMethod.POST })
	public HttpEntity<ResponseBean> findByContactId(@RequestBody FindByBean findByBean) throws SpartanPersistenceException,Exception{
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		try{
			List<Login> lstlogin = loginrepo.findByContactId((String)findByBean.getFindKey());
			responseBean.add("success", true);
			responseBean.add("message","Successfully retrived ");
			responseBean.add("data", lstlogin);
		}catch(TransactionException e){
			throw new SpartanTransactionException("can not find ID",e.getCause());
		}
	return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	    
	/**
	 * Returns a single Login rather than a list, placed under "data" exactly as the repository
	 * returns it.
	 */
	@Override
	@RequestMapping(value = "/findById", method = { RequestMethod.POST })
	public HttpEntity<ResponseBean> findById (@RequestBody FindByBean findByBean) throws SpartanPersistenceException,Exception{
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		try{
			Login login = loginrepo.findById((String)findByBean.getFindKey());
			responseBean.add("success", true);
			responseBean.add("message","Successfully retrived ");
			responseBean.add("data", login);
		}catch(TransactionException e){
			throw new SpartanTransactionException("can not find ID",e.getCause());
		}
	return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	    
	/**
	 * Reads no body and sets no consumes condition, so any Content-Type is accepted; repository
	 * exceptions pass through untranslated.
	 */
	@Override
	@RequestMapping(value = "/FindMappedUser", method = { RequestMethod.POST })
	public HttpEntity<ResponseBean> FindMappedUser() throws SpartanPersistenceException,Exception{
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		List<Login> lstlogin = loginrepo.FindMappedUser();
		responseBean.add("success", true);
		responseBean.add("message","Successfully retrived ");
		responseBean.add("data", lstlogin);
	return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	    
	/**
	 * Behaves like FindMappedUser, returning the repository's FindUnMappedUser list instead.
	 */
	@Override
	@RequestMapping(value = "/FindUnMappedUser", method = { RequestMethod.POST })
	public HttpEntity<ResponseBean> FindUnMappedUser() throws SpartanPersistenceException,Exception{
		ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		List<Login> lstlogin = loginrepo.FindUnMappedUser();
		responseBean.add("success", true);
		responseBean.add("message","Successfully retrived ");
		responseBean.add("data", lstlogin);
	return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	    }
