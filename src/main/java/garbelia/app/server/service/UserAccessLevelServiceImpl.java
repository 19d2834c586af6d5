/*
 * Exposes CRUD endpoints for UserAccessLevel under /UserAccessLevel, passing each request straight
 * to the injected UserAccessLevelRepository and reporting the outcome in a ResponseBean keyed by
 * success, message and data. Single-entity and list variants of POST and PUT share one path, and
 * the isArray request header decides which one Spring dispatches to. DELETE takes the key from the
 * path, and lookup by key reads it from a FindByBean body. Repository TransactionExceptions are
 * rethrown as SpartanTransactionException with a fixed message and the original cause, except in
 * findAll, which lets them propagate unchanged. Request scope with a class proxy gives each
 * request its own controller instance.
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

import java.util.List;

import garbelia.app.server.repository.UserAccessLevelRepository;
import garbelia.app.shared.authentication.UserAccessLevel;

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
import org.springframework.web.context.WebApplicationContext;

@RestController
@Scope (value = WebApplicationContext.SCOPE_REQUEST, proxyMode = ScopedProxyMode.TARGET_CLASS)
@SourceCodeAuthorClass(createdBy="john.doe", updatedBy="", versionNumber="1", comments = "Service for UserAccessLevel Master table Entity" , complexity = Complexity.LOW)
@RequestMapping(value = "/UserAccessLevel")
public class UserAccessLevelServiceImpl extends UserAccessLevelService {

	// No exception conversion happens in this handler, and the consumes setting means the request
	// must declare a JSON Content-Type even though a GET normally has no body.
	@Override
	@RequestMapping(value = "/findAll", consumes = "application/json", method = { RequestMethod.GET })
	public HttpEntity<ResponseBean> findAll() throws SpartanPersistenceException, Exception {
		final ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus =  HttpStatus.OK;
		List<UserAccessLevel> lstuseraccesslevel = userAccessLevelrepo.findAll();
		responseBean.add("success", true);
		responseBean.add("message", "Successfully retrived ");
		responseBean.add("data", lstuseraccesslevel);
		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	
	// Handles a POST without an isArray header; Spring routes a POST that carries the header to
	// the more specific list overload instead.
	@Override
	@RequestMapping(consumes = "application/json", method = {RequestMethod.POST})
	public HttpEntity<ResponseBean> save(@RequestBody UserAccessLevel entity)throws SpartanPersistenceException, Exception{
			final ResponseBean responseBean = new ResponseBean();
			HttpStatus httpStatus =  HttpStatus.CREATED;
			try {
			userAccessLevelrepo.save(entity);
			responseBean.add("success", true);
			responseBean.add("message", "Successfully Created");
			// The primary key is read after the repository call, so the client receives the key
			// the entity holds once save has returned.
			responseBean.add("data", entity._getPrimarykey().toString());
			httpStatus = HttpStatus.CREATED;
			} catch(TransactionException e) {
				// The replacement exception is built from e.getCause() alone, so the
				// TransactionException wrapper is dropped from the chain.
				throw new SpartanTransactionException("can not save", e.getCause());
			}
			return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	
	// Reached only when an isArray header is sent; the boolean it binds is not used, so any value
	// that converts to a boolean takes the same path, and no per-entity keys are returned.
	@Override
	@RequestMapping(consumes = "application/json", headers = "isArray", method = {RequestMethod.POST})
	public HttpEntity<ResponseBean> save(@RequestBody List<UserAccessLevel> entity,
			@RequestHeader(value = "isArray") boolean isArray) throws SpartanPersistenceException, Exception{
			final ResponseBean responseBean = new ResponseBean();
			HttpStatus httpStatus =  HttpStatus.CREATED;
			try {
			userAccessLevelrepo.save(entity);
			responseBean.add("success", true);
			responseBean.add("message", "Successfully Created");
			httpStatus = HttpStatus.CREATED;
			} catch(TransactionException e) {
				throw new SpartanTransactionException("can not save", e.getCause());
			}
			return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	
	// For DELETE /UserAccessLevel/7 the string "7" is passed as id, and the response body is an
	// empty ResponseBean.
	@Override
	@RequestMapping(value = "/{cid}", consumes = "application/json", method = {RequestMethod.DELETE})
	public HttpEntity<ResponseBean> delete(@PathVariable("cid") String id) throws SpartanPersistenceException, Exception{
		final ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus =  HttpStatus.OK;
		try {
			userAccessLevelrepo.delete(id);
			// The status becomes 204 No Content only after delete completes without throwing.
			httpStatus = HttpStatus.NO_CONTENT;
			} catch(TransactionException e) {
				throw new SpartanTransactionException("can not delete", e.getCause());
			}
			return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	
	// Updates a single entity when no isArray header is present, echoing its primary key under
	// data and answering 200 OK.
	@Override
	@RequestMapping(consumes = "application/json", method = {RequestMethod.PUT})
	public HttpEntity<ResponseBean> update(@RequestBody UserAccessLevel entity)throws SpartanPersistenceException, Exception{
		final ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus = HttpStatus.OK;
		try {
			userAccessLevelrepo.update(entity);
			responseBean.add("success", true);
			responseBean.add("message", "Successfully updated ");
			responseBean.add("data", entity._getPrimarykey().toString());
		} catch (TransactionException e) {
			throw new SpartanTransactionException("can not update", e.getCause());
		}
		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	
	// The list variant of update is picked because of the isArray header and returns only a
	// success flag and a message, not the updated keys.
	@Override
	@RequestMapping(consumes = "application/json", headers = "isArray", method = {RequestMethod.PUT})
	public HttpEntity<ResponseBean> update(@RequestBody List<UserAccessLevel> entity,
			@RequestHeader(value = "isArray") boolean isArray) throws SpartanPersistenceException, Exception{
		final ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus =  HttpStatus.OK;
		try {
			userAccessLevelrepo.update(entity);
			responseBean.add("success", true);
			responseBean.add("message", "Successfully updated entities");
			httpStatus = HttpStatus.OK;
		} catch(TransactionException e) {
			throw new SpartanTransactionException("can not update", e.getCause());
		}
		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}
	
	// No consumes filter applies to this handler. The find key is cast to String, so a non-string
	// key fails with ClassCastException before any repository access, and the repository result is
	// returned as data whatever it is.
	@Override
	@RequestMapping(value = "/findById", method = { RequestMethod.POST })
	public HttpEntity<ResponseBean> findById(@RequestBody FindByBean findByBean) throws SpartanPersistenceException, Exception {
		final ResponseBean responseBean = new ResponseBean();
		HttpStatus httpStatus =  HttpStatus.OK;
		try {
		UserAccessLevel userAccessLevel = userAccessLevelrepo.findById((String) findByBean.getFindKey());
		responseBean.add("success", true);
		responseBean.add("message", "Successfully retrived ");
		responseBean.add("data", userAccessLevel);
		} catch(TransactionException e) {
			throw new SpartanTransactionException("can not find ID", e.getCause());
		}
		return new ResponseEntity<ResponseBean>(responseBean, httpStatus);
	}

	// Injected into every request-scoped instance after construction, so these fields are not
	// available in a constructor.
	@Autowired private RuntimeLogInfoHelper runtimeLogInfoHelper;
	@Autowired private Sprinkler sprinkler;
	@Autowired private UserAccessLevelRepository<UserAccessLevel> userAccessLevelrepo;
}
