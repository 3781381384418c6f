/*
 * Storage device list: the functions that the pages' markup calls.
 */

/** The popup windows opened from this page, by window id. */
var popupWindows = {};

/**
 * Opens a servlet in a popup window of the given id and size, with params as its query.
 * While a modal popup is open, the page's BodyBackGround layer is shown.
 */
function openPopup(servlet, params, modal, windowId, width, height) {
    var query = [];
    for (var name in params) {
        query.push(encodeURIComponent(name) + "=" + encodeURIComponent(params[name]));
    }
    var popup = window.open(servlet + (query.length ? "?" + query.join("&") : ""), windowId,
        "width=" + width + ",height=" + height + ",resizable=yes,scrollbars=yes");
    if (!popup) {
        return;
    }
    popupWindows[windowId] = popup;
    popup.focus();
    if (modal) {
        setBlur(true);
        var timer = window.setInterval(function () {
            if (popup.closed) {
                window.clearInterval(timer);
                delete popupWindows[windowId];
                setBlur(false);
            }
        }, 500);
    }
}

/** Shows or hides the blur layer behind a modal popup. */
function setBlur(visible) {
    var layer = document.getElementById("BodyBackGround");
    if (layer) {
        layer.style.display = visible ? "block" : "none";
    }
}

/** Reloads the page. */
function refresh() {
    window.location.reload();
}

/** Fits the unit list between the title and the bottom of the window. */
function onResize() {
    var list = document.getElementById("UnitList");
    if (list) {
        var top = list.getBoundingClientRect().top;
        list.style.height = Math.max(100, window.innerHeight - top - 40) + "px";
    }
}

/** Closes every popup that this window opened. */
function closeHandler() {
    for (var id in popupWindows) {
        if (popupWindows[id] && !popupWindows[id].closed) {
            popupWindows[id].close();
        }
    }
    popupWindows = {};
}

/** Keeps the Tab key from moving the focus while a modal popup is open. */
function handleTabKeyEvent(event) {
    var layer = document.getElementById("BodyBackGround");
    if (event.key === "Tab" && layer && layer.style.display === "block") {
        event.preventDefault();
    }
}

/** Asks before the page is left while popups are open. */
function displayWarningMessage(event, message) {
    for (var id in popupWindows) {
        if (popupWindows[id] && !popupWindows[id].closed) {
            event.returnValue = message;
            return message;
        }
    }
    return undefined;
}

/** Sizes a dialog window to the element of the given id. */
function resizeWindow(divId) {
    var div = document.getElementById(divId);
    if (div) {
        window.resizeBy(div.offsetWidth - window.innerWidth, div.offsetHeight - window.innerHeight);
    }
}

/** Closes a dialog window on the Escape key. */
function handleKeyPressEvent(event) {
    if (event.key === "Escape" || event.key === "Esc") {
        window.close();
    }
}

/**
 * Returns false, so that the panel's link is not followed, when the click started on an element
 * whose id starts with one of the prefixes.
 */
function allowHyperlinkAction(event, idPrefixes) {
    for (var node = event.target; node && node.id !== undefined; node = node.parentNode) {
        for (var i = 0; i < idPrefixes.length; i++) {
            if (node.id && node.id.indexOf(idPrefixes[i]) === 0) {
                return false;
            }
        }
    }
    return true;
}
